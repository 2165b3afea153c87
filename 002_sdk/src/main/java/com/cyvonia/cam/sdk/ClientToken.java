/*
 * Fetches an access token from the "/token" endpoint with a signed request. reqToken reads the API
 * key and random string from the DakaClient singleton, so credentials must be set there first. It
 * then builds the sorted string to sign, signs it with the API secret through ServiceSignature,
 * and posts it. A non-zero retcode becomes a DakaErrorException; otherwise the returned token and
 * its expiry time are packed into a DakaToken. Each call overwrites new_signature with the
 * signature it computed.
 */
package com.cyvonia.cam.sdk;

import com.cyvonia.cam.sdk.constant.DakaConstant;
import com.cyvonia.cam.sdk.util.HttpUtil;
import com.cyvonia.cam.sdk.util.ServiceSignature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ClientToken implements DakaConstant {
    private static final String token_req_path = "/token";


    private ClientToken() {

    }

    /**
     * Holds the signature from the most recent token request and is replaced on every call to
     * reqToken.
     */
    public static String new_signature;

    public static DakaToken getToken() throws DakaErrorException, Exception {
        return reqToken();
    }


    private static DakaToken reqToken() throws DakaErrorException, Exception {
        DakaToken token = new DakaToken();

        JSONObject request = new JSONObject();
        DakaClient client = DakaClient.getInstance();

        // putOpt skips null values, so a key that is not set is left out of both the body and the
        // signed string.
        request.putOpt("apikey", client.getApiKey());
        request.putOpt("time", System.currentTimeMillis());
        request.putOpt("random_str", client.getApiNoncestr());

        //增加签名
        List<String> signListStr = new ArrayList<String>();
        // The path entry is sorted along with the body entries, so the signed string reads
        // apikey=K&path=/token&random_str=R&time=T once the trailing & is removed.
        String path_str = "path=" + token_req_path + "&";
        signListStr.add(path_str);

        Iterator<String> keys = request.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // Concatenating with "" turns each value into text; the time becomes its decimal
            // millisecond digits.
            String value = request.get(key) + "";
            signListStr.add(key+"="+value+"&");
        }

        Collections.sort(signListStr);
        StringBuilder sb = new StringBuilder();
        for (String string : signListStr) {
            sb.append(string);
        }
        // The list always holds at least the path entry, so the builder is never empty here.
        sb.deleteCharAt(sb.length()-1);//剔除最后一个&

        // When response printing is on, this writes a fixed label and the exact string being
        // signed to standard output.
        if (HttpUtil.printResp)
            System.out.println("\u7edb\u60e7\u6095\u701b\u6943\ue0c1\u6d93\u8e6d\u8d1f\u951b\ufffd" + sb);
        String signature = ServiceSignature.create().computeSignature(client.getApiSecret(), sb.toString());
        new_signature = signature;

        request.putOpt("signature", signature);

        JSONObject result = HttpUtil.post(token_req_path, request, false);

        // A null result skips the checks and returns a DakaToken with no token value set, without
        // throwing.
        if (result != null) {
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
            token.setToken(result.optString("token"));
            // expires_in is added straight to the current milliseconds, so it is read as
            // milliseconds: 7200000 gives an expiry two hours from now, and a missing value gives
            // an expiry of now.
            long expires_time = System.currentTimeMillis() + result.optLong("expires_in");
            token.setExpires_time(expires_time);
        }

        return token;
    }
}
