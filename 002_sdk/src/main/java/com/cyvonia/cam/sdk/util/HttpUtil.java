/*
 * Sends JSON requests by HTTP POST to the API server and returns the JSON reply, and also provides
 * helpers that read streams and classpath resources. The static block reads host, port and scheme
 * from system properties once, when the class loads. The private post builds each URI from these
 * values and adds the client's token parameters when asked to. When a reply carries code 202, it
 * refreshes the token through DakaClient and calls itself once more. Reply bodies are decoded as
 * UTF-8 through readString.
 */
package com.cyvonia.cam.sdk.util;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.constant.DakaConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class HttpUtil {
	/**
	 * Name of the property that turns on request and reply logging. It is initialised before the
	 * static block runs, so isPrintResp can read it.
	 */
	private static String JVM_PARAMETER_PRINT_RESP = "daka.api.printresp";
	private static final String VERSION;
	private static SimpleDateFormat sf;

	public static final String API_HOST;

	public static final int API_PORT;

	public static final String API_SCHEME;

	public static boolean printResp;
	
	/**
	 * Only a non-empty value is parsed, and parseBoolean returns true only for "true" in any
	 * letter case, so any other value leaves logging off.
	 */
	private static boolean isPrintResp() {
		String printResp = System.getProperty(JVM_PARAMETER_PRINT_RESP);
		if (printResp!=null && printResp.length()>0) {
			try { return Boolean.parseBoolean(printResp); } catch (Exception e) {}
		}
		return false;
	}

	private static JSONObject post(String servletPath, JSONObject request,
			boolean needToken, boolean forceReturn) throws Exception {
		URIBuilder uri = new URIBuilder();
		uri.setScheme(API_SCHEME);
		uri.setHost(API_HOST);
		// Port 80 is left out of the URI; every other value, including the default 443, is written
		// out explicitly.
		if (API_PORT != 80) {
			uri.setPort(API_PORT);
		}
		uri.setPath(servletPath);
		if (needToken) {
		    // The token parameters come from the shared DakaClient instance; if the map is null,
		    // the request is sent without them.
		    Map<String, String> params = DakaClient.getInstance().getTokenPararm();
		    if (params != null) {
		        for (String key : params.keySet()) {
		            uri.addParameter(key, params.get(key));
		        }
		    }
		}
		uri.addParameter("", VERSION);
		HttpPost post = new HttpPost(uri.build());

		CloseableHttpClient httpclient = HttpClients.createDefault();

		//设置超时时间
		RequestConfig requestConfig = RequestConfig.custom()
				.setConnectTimeout(600 * 10 * 100)
				.setConnectionRequestTimeout(600 * 10 * 100)
				.setSocketTimeout(600 * 10 * 100).build();
		// All three timeouts are 600 * 10 * 100 = 600000 ms, which is ten minutes each.
		post.setConfig(requestConfig);

		if (printResp) {
			System.out.println(new StringBuilder(sf.format(new Date()))
			.append("").append(servletPath).append("").append(request)
			.toString());
		}

		if (request != null) {
			post.setEntity(new StringEntity(request.toString(),
					DakaConstant.CHARSET_UTF8));
		}

		// The client is closed once the reply has been read, which releases its connections.
		try {
			HttpResponse resp = httpclient.execute(post);
			int httpCode = resp.getStatusLine().getStatusCode();

			// Only status 200 is read. A 404 and every other status throw, and for other statuses
			// the code goes into the message.
			if (httpCode == 200) {
				InputStream input = resp.getEntity().getContent();
				try {
					String s = readString(input, DakaConstant.CHARSET_UTF8);
					JSONObject jsonObject = new JSONObject(s);
					// optInt returns 0 when retcode is missing or not numeric, so such replies
					// skip both special cases and are returned.
					int retcode = jsonObject.optInt("retcode");

					// token expired: refresh it and retry once
					if (!forceReturn && retcode == 202) {
					    DakaClient.getInstance().refreshToken();
						return post(servletPath, request, needToken, true);
					}

					if(retcode == 2021 ){
						throw new Exception("");
					}
				
					if (printResp) {
						System.out.println(new StringBuilder(sf.format(new Date()))
						.append("").append(servletPath).append("").append(jsonObject)
						.toString());
					}
				
					return jsonObject;
				} finally {
					input.close();
				}
			} else if (httpCode == 404) {
				throw new Exception("");
			} else {
				throw new Exception("" + httpCode);
			}
		} finally {
			httpclient.close();
		}
	}

	public static JSONObject post(String servletPath, JSONObject request)
			throws Exception {
		return post(servletPath, request, true, false);
	}

	public static JSONObject post(String servletPath, JSONObject request,
			boolean needToken) throws Exception {
		return post(servletPath, request, needToken, false);
	}
	
	/**
	 * Builds a separate client with a 10000 ms read timeout. The post methods create their own
	 * clients and do not use this one.
	 */
	public static DefaultHttpClient getHttpClient() {
		BasicHttpParams httpParams = new BasicHttpParams();
		int respTimeOut = 10000;
		HttpConnectionParams.setSoTimeout(httpParams, respTimeOut);
		DefaultHttpClient client = new DefaultHttpClient(httpParams);
		return client;
	}

	/**
	 * Defaults to GBK, unlike post and readUTF8String, which decode UTF-8.
	 */
	public static final String readString(InputStream input) throws IOException {
		return readString(input, DakaConstant.CHARSET_GBK);
	}

	public static final String readUTF8String(InputStream input)
			throws IOException {
		return readString(input, DakaConstant.CHARSET_UTF8);
	}

	/**
	 * 从输入流输出字串
	 * 
	 * @param input
	 *            输入流
	 * @param charset
	 *            字符集
	 * @return
	 * @throws IOException
	 */
	public static final String readString(InputStream input, Charset charset)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int read = 0;
		// Reads until end of stream. The stream is not closed here, so closing it stays with the
		// caller.
		while ((read = input.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
		return new String(out.toByteArray(), charset == null ? Charset
				.defaultCharset().name() : charset.name());
	}

	/**
	 * 根据ClassPath资源取字符串方法
	 * 
	 * @param locator
	 *            定位资源用的类
	 * @param resource
	 *            相对定位资源用类的资源名
	 * @param charset
	 *            所需的字符集
	 * @return 获取的字符串，如果无资源，则返回null
	 * @throws IOException
	 *             读取资源时的IO异常
	 */
	public static final String readString(Class<?> locator, String resource,
			Charset charset) throws IOException {
		// The resource name is resolved relative to the locator class. A missing resource gives
		// null, and a found stream is closed after it is read.
		InputStream is = locator.getResourceAsStream(resource);
		if (is == null) {
			return null;
		}
		try {
			return readString(is, charset);
		} finally {
			is.close();
		}
	}

	static {
	    sf = new SimpleDateFormat("");
        VERSION = "";
        API_HOST = getHost();
        API_PORT = getPort();
        API_SCHEME = getScheme();
        printResp = isPrintResp();
    }
	private static String getHost() {
		String host = System.getProperty("daka.api.host");
		if (host == null || host.trim().isEmpty()) {
			host = "";
		}
		return host;
	}


	/**
	 * When the property is missing, or is not an integer, the port stays 443; the second case also
	 * writes to standard error.
	 */
	private static int getPort() {
		int port = 443;
		String portStr = System.getProperty("daka.api.port");
		if (portStr != null) {
			try {
				port = Integer.parseInt(portStr);
			} catch (Exception e) {
				System.err.println("" + port);
			}
		}
		return port;
	}

	/**
	 * Get API scheme from system property or the default.
	 * 
	 * @return
	 */
	private static String getScheme() {
		String scheme = System.getProperty("daka.api.scheme");
		if (scheme == null || scheme.trim().isEmpty()) {
			scheme = "https";
		}
		return scheme;
	}
}
