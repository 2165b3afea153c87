package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote attendance service that the SDK is a client of; it is not that service.
 * It keeps in memory what the SDK's write calls send and answers each read call from what it
 * holds, filtered by the request. Its seed file holds only what
 * no SDK call writes (welfare types, client tokens, customer visits, project work records).
 *
 * Start: port, API key, secret and optionally a seed file, e.g.
 * {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandIn
 * -Dexec.args="8089 demo-key demo-secret stubs/seed.json"}
 */
public class StandIn {
	private static final long DAY = 24L * 3600 * 1000;
	private static final String[] ATTENDANCE_TYPES = {"DAY", "CHECKIN", "CHECKOUT", "LUNCHBREAKCHECKIN",
			"LUNCHBREAKCHECKOUT"};

	/** A refusal: answered with a non-zero retcode and its msg. */
	private static class Refusal extends RuntimeException {
		final String code;

		Refusal(String msg, String code) {
			super(msg);
			this.code = code;
		}
	}

	private interface Route {
		JSONObject handle(JSONObject req);
	}

	private final HttpServer server;
	private final String apiKey;
	private final String secret;
	private final long expiresIn;
	private final JSONObject seed;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, Long> tokens = new HashMap<String, Long>();

	private final Map<String, JSONObject> depts = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> staffs = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> avatars = new HashMap<String, JSONObject>();
	private final List<JSONObject> checkRecords = new ArrayList<JSONObject>();
	private final List<JSONObject> leaves = new ArrayList<JSONObject>();
	private final List<JSONObject> travels = new ArrayList<JSONObject>();
	private final List<JSONObject> extWorks = new ArrayList<JSONObject>();
	private final Map<String, JSONObject> projects = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> contents = new LinkedHashMap<String, String>();
	private final List<JSONObject> announcements = new ArrayList<JSONObject>();
	private final List<JSONObject> messages = new ArrayList<JSONObject>();
	private final Map<String, Map<String, Double>> welfareDays = new HashMap<String, Map<String, Double>>();
	private final Map<String, String> faces = new HashMap<String, String>();
	private final Map<String, JSONObject> forms = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> customers = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> todoTypes = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> todos = new LinkedHashMap<String, JSONObject>();

	/**
	 * @param port 0 for a free port
	 * @param expiresIn lifetime of a token in milliseconds
	 */
	public StandIn(int port, String apiKey, String secret, JSONObject seed, long expiresIn) throws IOException {
		this.apiKey = apiKey;
		this.secret = secret;
		this.seed = seed == null ? new JSONObject() : seed;
		this.expiresIn = expiresIn;
		registerStaffRoutes();
		registerAttendanceRoutes();
		registerProjectRoutes();
		registerOtherRoutes();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("usage: StandIn port apikey secret [seed.json]");
			System.exit(2);
		}
		JSONObject seed = args.length > 3
				? new JSONObject(new String(Files.readAllBytes(Paths.get(args[3])), StandardCharsets.UTF_8))
				: null;
		StandIn standIn = new StandIn(Integer.parseInt(args[0]), args[1], args[2], seed, 2 * 3600 * 1000L);
		System.out.println("stand-in service listening on localhost:" + standIn.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Forgets every token handed out, as the service does when they lapse on its side. */
	public synchronized void forgetTokens() {
		tokens.clear();
	}

	// ///////////////////////////// transport /////////////////////////////

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Route route = routes.get(path);
			if (route == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			JSONObject resp;
			synchronized (this) {
				if (!"/token".equals(path) && !liveToken(queryParam(ex, "token"))) {
					resp = new JSONObject().put("retcode", 202).put("msg", "token unknown or expired");
				} else {
					try {
						String body = read(ex.getRequestBody());
						resp = route.handle(body.trim().isEmpty() ? new JSONObject() : new JSONObject(body));
						resp.put("retcode", 0);
					} catch (Refusal r) {
						resp = new JSONObject().put("retcode", 1).put("msg", r.getMessage()).putOpt("code", r.code);
					} catch (JSONException e) {
						resp = new JSONObject().put("retcode", 1).put("msg", "bad request: " + e.getMessage());
					}
				}
			}
			byte[] out = resp.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} finally {
			ex.close();
		}
	}

	private boolean liveToken(String token) {
		Long expires = token == null ? null : tokens.get(token);
		return expires != null && expires > System.currentTimeMillis();
	}

	private static String queryParam(HttpExchange ex, String name) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		return null;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	// ///////////////////////////// helpers /////////////////////////////

	private static Refusal refuse(String msg) {
		return new Refusal(msg, null);
	}

	private static JSONObject ok() {
		return new JSONObject();
	}

	private static JSONArray array(JSONObject o, String key) {
		JSONArray a = o.optJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	private static List<String> strings(JSONArray a) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < a.length(); i++) {
			list.add(a.optString(i));
		}
		return list;
	}

	private static String required(JSONObject req, String key) {
		String value = req.optString(key);
		if (value.isEmpty()) {
			throw refuse("missing " + key);
		}
		return value;
	}

	private static JSONObject known(Map<String, JSONObject> map, String code, String what) {
		JSONObject found = map.get(code);
		if (found == null) {
			throw refuse("unknown " + what + ": " + code);
		}
		return found;
	}

	private static boolean inRange(long time, long from, long to) {
		return from <= time && time <= to;
	}

	private static long from(JSONObject req, String key) {
		return req.has(key) ? req.getLong(key) : Long.MIN_VALUE;
	}

	private static long to(JSONObject req, String key) {
		return req.has(key) ? req.getLong(key) : Long.MAX_VALUE;
	}

	private static long day(long time) {
		return Math.floorDiv(time, DAY);
	}

	/** Copies every field of the request except the named ones into the target. */
	private static void copyFields(JSONObject req, JSONObject target, String... except) {
		List<String> skip = java.util.Arrays.asList(except);
		for (String key : req.keySet()) {
			if (!skip.contains(key)) {
				target.put(key, req.get(key));
			}
		}
	}

	/** Stores a copy of the entry with the request's fields under its (possibly new) code. */
	private static void modify(Map<String, JSONObject> map, JSONObject entry, JSONObject req, String what,
			String... except) {
		String oldCode = entry.getString("code");
		JSONObject changed = new JSONObject(entry.toString());
		copyFields(req, changed, except);
		String code = changed.optString("code");
		if (!code.equals(oldCode)) {
			if (map.containsKey(code)) {
				throw new Refusal("duplicate " + what + " code: " + code, code);
			}
			map.remove(oldCode);
		}
		map.put(code, changed);
	}

	/** Refuses a request whose "code", or any code in its list, is no staff. */
	private void knownStaff(JSONObject req, String listKey) {
		known(staffs, req.optString("code"), "staff");
		for (String code : strings(array(req, listKey))) {
			known(staffs, code, "staff");
		}
	}

	private JSONObject withIdCard(String idcard) {
		for (JSONObject staff : staffs.values()) {
			if (idcard.equals(staff.optString("idcard"))) {
				return staff;
			}
		}
		return null;
	}

	private JSONObject staffByIdCard(String idcard) {
		JSONObject staff = withIdCard(idcard);
		if (staff == null) {
			throw refuse("unknown idcard: " + idcard);
		}
		return staff;
	}

	/** The staff's check records in range, grouped by UTC day. */
	private TreeMap<Long, List<JSONObject>> recordDays(String code, long from, long to) {
		TreeMap<Long, List<JSONObject>> days = new TreeMap<Long, List<JSONObject>>();
		for (JSONObject record : checkRecords) {
			long time = record.getLong("time");
			if (record.getString("code").equals(code) && inRange(time, from, to)) {
				days.computeIfAbsent(day(time), d -> new ArrayList<JSONObject>()).add(record);
			}
		}
		return days;
	}

	private static int missCheckDays(Map<Long, List<JSONObject>> days) {
		int count = 0;
		for (List<JSONObject> list : days.values()) {
			if (list.size() == 1) {
				count++;
			}
		}
		return count;
	}

	/** The staff's stored leaves starting in range, summed per leave type. */
	private JSONArray leaveSums(String code, long from, long to, String leaveName) {
		Map<String, double[]> sums = new LinkedHashMap<String, double[]>();
		for (JSONObject leave : leaves) {
			String type = leave.optString("leavetype");
			if (leave.getString("code").equals(code) && inRange(leave.optLong("starttime"), from, to)
					&& (leaveName == null || leaveName.equals(type))) {
				double[] sum = sums.computeIfAbsent(type, t -> new double[2]);
				sum[0] += leave.optDouble("days", 0);
				sum[1] += leave.optDouble("hours", 0);
			}
		}
		JSONArray result = new JSONArray();
		for (Map.Entry<String, double[]> e : sums.entrySet()) {
			result.put(new JSONObject().put("name", e.getKey()).put("days", e.getValue()[0])
					.put("hours", e.getValue()[1]));
		}
		return result;
	}

	/** Seed work records of the given staff, or of every staff when code is null. */
	private List<JSONObject> workRecords(String staffCode, String projectCode, long from, long to) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = array(seed, "workrecords");
		for (int i = 0; i < all.length(); i++) {
			JSONObject record = all.getJSONObject(i);
			if ((staffCode == null || staffCode.equals(record.optString("staffcode")))
					&& (projectCode == null || projectCode.equals(record.optString("projectcode")))
					&& inRange(record.optLong("workdate"), from, to)) {
				list.add(record);
			}
		}
		return list;
	}

	private static String hmacSha1(String key, String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ///////////////////////////// token, departments and staff /////////////////////////////

	private void registerStaffRoutes() {
		routes.put("/token", req -> {
			if (!apiKey.equals(req.optString("apikey"))) {
				throw refuse("unknown apikey");
			}
			List<String> entries = new ArrayList<String>();
			entries.add("path=/token&");
			for (String key : req.keySet()) {
				if (!"signature".equals(key)) {
					entries.add(key + "=" + req.get(key) + "&");
				}
			}
			Collections.sort(entries);
			String text = String.join("", entries);
			text = text.substring(0, text.length() - 1);
			if (!hmacSha1(secret, text).equals(req.optString("signature"))) {
				throw refuse("signature mismatch");
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, System.currentTimeMillis() + expiresIn);
			return ok().put("token", token).put("expires_in", expiresIn);
		});

		routes.put("/dept/ls", req -> ok().put("depts", new JSONArray(depts.values())));
		routes.put("/dept/add", req -> {
			String code = required(req, "code");
			if (depts.containsKey(code)) {
				throw refuse("duplicate dept code: " + code);
			}
			JSONObject dept = new JSONObject();
			copyFields(req, dept);
			depts.put(code, dept);
			return ok();
		});
		routes.put("/dept/modify", req -> {
			modify(depts, known(depts, req.optString("oldcode"), "dept"), req, "dept", "oldcode");
			return ok();
		});
		routes.put("/dept/del", req -> {
			known(depts, req.optString("code"), "dept");
			depts.remove(req.optString("code"));
			return ok();
		});
		routes.put("/dept/hasdata", req -> {
			boolean hasData = false;
			for (JSONObject staff : staffs.values()) {
				hasData |= staff.optString("dept").equals(req.optString("deptcode"));
			}
			return ok().put("hasdata", hasData);
		});

		routes.put("/staff/ls", req -> ok().put("staffs", new JSONArray(staffs.values())));
		routes.put("/staff/add", req -> {
			String code = req.optString("code");
			if (code.isEmpty()) {
				throw new Refusal("missing code", code);
			}
			if (staffs.containsKey(code)) {
				throw new Refusal("duplicate staff code: " + code, code);
			}
			if (req.has("idcard") && withIdCard(req.getString("idcard")) != null) {
				throw new Refusal("duplicate idcard: " + req.getString("idcard"), code);
			}
			JSONObject staff = new JSONObject().put("isenable", true).put("isenableamvalue", false)
					.put("ismachinecheck", false).put("isphonecheck", false).put("isprojectcheck", false);
			copyFields(req, staff);
			staffs.put(code, staff);
			return ok();
		});
		routes.put("/staff/modify", req -> {
			JSONObject staff = req.has("oldcode") ? known(staffs, req.getString("oldcode"), "staff")
					: staffByIdCard(req.optString("oldidcard"));
			modify(staffs, staff, req, "staff", "oldcode", "oldidcard");
			return ok();
		});
		routes.put("/staff/del", req -> {
			JSONObject staff = req.has("code") ? known(staffs, req.getString("code"), "staff")
					: staffByIdCard(req.optString("idcard"));
			staffs.remove(staff.getString("code"));
			return ok();
		});
		for (String[] flag : new String[][] {{"/staff/isenable", "isenable"},
				{"/staff/isenableamvalue", "isenableamvalue"}, {"/staff/ismachinecheck", "ismachinecheck"},
				{"/staff/iscellphonecheck", "isphonecheck"}}) {
			routes.put(flag[0], req -> {
				JSONObject staff = known(staffs, req.optString("code"), "staff");
				staff.put(flag[1], req.getBoolean(flag[1]));
				if (req.has("enabletime")) {
					staff.put("enabletime", req.getLong("enabletime"));
				}
				return ok();
			});
		}
		routes.put("/staff/setavatar", req -> {
			JSONArray list = array(req, "avatarlist");
			JSONArray errors = new JSONArray();
			for (int i = 0; i < list.length(); i++) {
				JSONObject avatar = list.getJSONObject(i);
				if (!staffs.containsKey(avatar.optString("code"))) {
					errors.put(new JSONObject().put("index", i).put("errormsg", "unknown staff code"));
				} else if (avatar.optString("avatarstr").isEmpty()) {
					errors.put(new JSONObject().put("index", i).put("errormsg", "missing avatarstr"));
				} else {
					avatars.put(avatar.getString("code"), avatar);
				}
			}
			return ok().put("errorlist", errors);
		});
		routes.put("/clienttoken", req -> {
			String code = seed.optJSONObject("clienttokens") == null ? ""
					: seed.getJSONObject("clienttokens").optString(req.optString("clienttoken"));
			if (code.isEmpty()) {
				throw refuse("unknown client token");
			}
			return ok().put("code", code);
		});
	}

	// ///////////////////////////// attendance /////////////////////////////

	private void registerAttendanceRoutes() {
		routes.put("/attendance/addcheckrecord", req -> {
			JSONArray records = array(req, "records");
			JSONArray errors = new JSONArray();
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				if (staffs.containsKey(record.optString("code"))) {
					checkRecords.add(record);
				} else {
					errors.put(new JSONObject().put("index", i).put("errormsg",
							"unknown staff code: " + record.optString("code")));
				}
			}
			return ok().put("errorlist", errors);
		});
		routes.put("/attendance/checkrecords", req -> {
			JSONArray result = new JSONArray();
			for (List<JSONObject> day : recordDays(req.optString("code"), from(req, "starttime"),
					to(req, "finishtime")).values()) {
				for (JSONObject record : day) {
					result.put(new JSONObject().put("time", record.getLong("time"))
							.put("checktype", record.optInt("checktype")).put("remark", record.optString("memo")));
				}
			}
			return ok().put("checkrecords", result);
		});
		routes.put("/attendance/query", req -> {
			JSONArray result = new JSONArray();
			String only = req.optString("code");
			for (String code : staffs.keySet()) {
				if (!only.isEmpty() && !only.equals(code)) {
					continue;
				}
				for (List<JSONObject> day : recordDays(code, from(req, "begintime"), to(req, "endtime")).values()) {
					long first = Long.MAX_VALUE;
					for (JSONObject record : day) {
						first = Math.min(first, record.getLong("time"));
					}
					result.put(new JSONObject().put("code", code).put("time", first)
							.put("attendence", day.size() >= 2 ? "normal" : "misscheck"));
				}
			}
			return ok().put("result", result);
		});
		routes.put("/attendance/attendancerecord", req -> {
			String code = req.optString("code");
			String dept = staffs.containsKey(code) ? staffs.get(code).optString("dept") : "";
			JSONArray result = new JSONArray();
			for (List<JSONObject> day : recordDays(code, from(req, "starttime"), to(req, "finishtime")).values()) {
				for (JSONObject record : day) {
					int checkType = record.optInt("checktype");
					result.put(new JSONObject().put("attendancetime", record.getLong("time"))
							.put("checktime", record.getLong("time")).put("checkvalue", checkType)
							.putOpt("attendancetype", checkType >= 0 && checkType < ATTENDANCE_TYPES.length
									? ATTENDANCE_TYPES[checkType] : null)
							.put("checkmemo", record.optString("memo")).put("deptcode", dept));
				}
			}
			return ok().put("attendancerecords", result);
		});
		routes.put("/attendance/attendancesum", req -> {
			long from = from(req, "starttime");
			long to = to(req, "finishtime");
			JSONArray sums = new JSONArray();
			JSONArray failed = new JSONArray();
			for (String code : strings(array(req, "codelist"))) {
				if (!staffs.containsKey(code)) {
					failed.put(code);
					continue;
				}
				TreeMap<Long, List<JSONObject>> days = recordDays(code, from, to);
				sums.put(new JSONObject().put("code", code).put("workdays", days.size())
						.put("leaveinfos", leaveSums(code, from, to, req.optString("leavename", null)))
						.put("abnormalattendances", new JSONArray().put(new JSONObject().put("type", "misscheck")
								.put("count", missCheckDays(days)))));
			}
			return ok().put("attendancesums", sums).put("failstaff", failed);
		});
		routes.put("/attendance/minhaiattendancesum", req -> {
			long from = from(req, "starttime");
			long to = to(req, "finishtime");
			JSONArray list = new JSONArray();
			JSONArray failed = new JSONArray();
			for (String code : strings(array(req, "codelist"))) {
				if (!staffs.containsKey(code)) {
					failed.put(code);
					continue;
				}
				list.put(new JSONObject().put("code", code)
						.put("miss_cardnums", missCheckDays(recordDays(code, from, to)))
						.put("leavelist", leaveSums(code, from, to, null)));
			}
			return ok().put("list", list).put("failstaff", failed);
		});
		routes.put("/attendance/addadoptleave", req -> {
			known(staffs, req.optString("code"), "staff");
			leaves.add(req);
			return ok();
		});
		routes.put("/attendance/addbusinesstravel", req -> {
			knownStaff(req, "peercodes");
			travels.add(req);
			return ok();
		});
		routes.put("/attendance/addextwork", req -> {
			knownStaff(req, "staffs");
			extWorks.add(req);
			return ok();
		});
		routes.put("/attendance/getleavereqtime", req -> {
			String code = req.optString("code");
			known(staffs, code, "staff");
			long span = req.getLong("finishtime") - req.getLong("starttime");
			if (span < 0) {
				throw refuse("finishtime before starttime");
			}
			double hours = span / 3600000.0;
			long days = (span + DAY - 1) / DAY;
			return ok().put("result", new JSONObject().put("code", code).put("hours", hours)
					.put("days", hours / 24).put("workhours", days * 8));
		});
		routes.put("/attendance/getextworkstatistics", req -> {
			String code = req.optString("code");
			known(staffs, code, "staff");
			double workHours = 0;
			double nonWorkHours = 0;
			int count = 0;
			for (JSONObject work : extWorks) {
				boolean mine = code.equals(work.optString("code")) || strings(array(work, "staffs")).contains(code);
				if (mine && inRange(work.optLong("starttime"), from(req, "starttime"), to(req, "finishtime"))) {
					if (work.optInt("type") == 0) {
						workHours += work.optDouble("hours", 0);
					} else {
						nonWorkHours += work.optDouble("hours", 0);
					}
					count++;
				}
			}
			return ok().put("result", new JSONArray().put(new JSONObject().put("code", code)
					.put("workhours", workHours).put("nonworkhours", nonWorkHours).put("workmealcount", count)));
		});
	}

	// ///////////////////////////// projects and work contents /////////////////////////////

	private void registerProjectRoutes() {
		routes.put("/project/add", req -> {
			String code = required(req, "code");
			if (projects.containsKey(code)) {
				throw refuse("duplicate project code: " + code);
			}
			JSONObject project = new JSONObject().put("state", 0).put("location", new JSONObject())
					.put("members", new JSONArray()).put("workcontents", new JSONArray())
					.put("projectjob", new JSONArray());
			copyFields(req, project);
			projects.put(code, project);
			return ok();
		});
		routes.put("/project/modify", req -> {
			modify(projects, known(projects, req.optString("oldcode"), "project"), req, "project", "oldcode");
			return ok();
		});
		routes.put("/project/modifystate", req -> {
			known(projects, req.optString("code"), "project").put("state", req.getInt("state"));
			return ok();
		});
		routes.put("/project/delete", req -> {
			known(projects, req.optString("code"), "project");
			projects.remove(req.optString("code"));
			return ok();
		});
		for (String[] list : new String[][] {{"/project/member/", "members"},
				{"/project/workcontent/", "workcontents"}}) {
			routes.put(list[0] + "add", req -> {
				JSONObject project = known(projects, req.optString("code"), "project");
				List<String> held = strings(array(project, list[1]));
				for (String code : strings(array(req, list[1]))) {
					if (!held.contains(code)) {
						held.add(code);
					}
				}
				project.put(list[1], new JSONArray(held));
				return ok();
			});
			routes.put(list[0] + "delete", req -> {
				JSONObject project = known(projects, req.optString("code"), "project");
				List<String> held = strings(array(project, list[1]));
				held.removeAll(strings(array(req, list[1])));
				project.put(list[1], new JSONArray(held));
				return ok();
			});
		}
		routes.put("/project/job/add", req -> {
			JSONObject project = known(projects, req.optString("code"), "project");
			JSONArray jobs = array(project, "projectjob");
			JSONArray added = array(req, "projectjob");
			List<String> names = new ArrayList<String>();
			for (int j = 0; j < jobs.length(); j++) {
				names.add(jobs.getJSONObject(j).optString("jobname"));
			}
			for (int i = 0; i < added.length(); i++) {
				String name = added.getJSONObject(i).optString("jobname");
				if (names.contains(name)) {
					throw refuse("duplicate jobname: " + name);
				}
				names.add(name);
			}
			project.put("projectjob", jobs.putAll(added));
			return ok();
		});
		routes.put("/project/job/modify", req -> {
			JSONArray jobs = array(known(projects, req.optString("code"), "project"), "projectjob");
			for (int j = 0; j < jobs.length(); j++) {
				if (jobs.getJSONObject(j).optString("jobname").equals(req.optString("modifyname"))) {
					copyFields(req.getJSONObject("modifyinfo"), jobs.getJSONObject(j));
					return ok();
				}
			}
			throw refuse("unknown job: " + req.optString("modifyname"));
		});
		routes.put("/project/job/delete", req -> {
			JSONObject project = known(projects, req.optString("code"), "project");
			List<String> deletes = strings(array(req, "deletes"));
			JSONArray jobs = array(project, "projectjob");
			JSONArray kept = new JSONArray();
			for (int j = 0; j < jobs.length(); j++) {
				if (!deletes.contains(jobs.getJSONObject(j).optString("jobname"))) {
					kept.put(jobs.getJSONObject(j));
				}
			}
			project.put("projectjob", kept);
			return ok();
		});
		routes.put("/project/ls", req -> ok().put("projects", new JSONArray(projects.values())));

		routes.put("/projectwork/query", req -> {
			Map<Long, Double> hours = new TreeMap<Long, Double>();
			Map<Long, Map<String, Double>> staffHours = new HashMap<Long, Map<String, Double>>();
			for (JSONObject record : workRecords(null, req.optString("code"), from(req, "begintime"),
					to(req, "endtime"))) {
				long day = day(record.optLong("workdate"));
				double h = record.optDouble("workhours", 0);
				hours.merge(day, h, Double::sum);
				staffHours.computeIfAbsent(day, d -> new HashMap<String, Double>())
						.merge(record.optString("staffcode"), h, Double::sum);
			}
			JSONArray list = new JSONArray();
			for (Map.Entry<Long, Double> e : hours.entrySet()) {
				boolean exceed = false;
				for (double h : staffHours.get(e.getKey()).values()) {
					exceed |= h > 8;
				}
				list.put(new JSONObject().put("workdate", e.getKey() * DAY).put("projectworkcount", e.getValue() / 8)
						.put("status", 0).put("isexceed", exceed));
			}
			return ok().put("projectworklist", list);
		});
		routes.put("/project/workrecordlist", req -> {
			JSONArray list = new JSONArray();
			for (String code : strings(array(req, "codes"))) {
				list.put(new JSONObject().put("code", code).put("projectworkrecords",
						new JSONArray(workRecords(code, null, from(req, "begintime"), to(req, "endtime")))));
			}
			return ok().put("staffworklist", list);
		});
		routes.put("/project/worktimeinfo", req -> {
			int year = req.getInt("year");
			int month = req.getInt("month");
			JSONArray list = new JSONArray();
			for (String code : strings(array(req, "codes"))) {
				Map<String, Double> hours = new LinkedHashMap<String, Double>();
				for (JSONObject record : workRecords(code, null, Long.MIN_VALUE, Long.MAX_VALUE)) {
					java.time.LocalDate date = java.time.LocalDate.ofEpochDay(day(record.optLong("workdate")));
					if (date.getYear() == year && date.getMonthValue() == month) {
						hours.merge(record.optString("projectcode"), record.optDouble("workhours", 0), Double::sum);
					}
				}
				JSONArray work = new JSONArray();
				for (Map.Entry<String, Double> e : hours.entrySet()) {
					work.put(new JSONObject().put("projectcode", e.getKey()).put("workhours", e.getValue())
							.put("workday", e.getValue() / 8));
				}
				list.put(new JSONObject().put("code", code).put("projectwork", work));
			}
			return ok().put("staffworkcostlist", list);
		});
		routes.put("/project/workcontentinfo", req -> {
			List<String> codes = new ArrayList<String>(contents.keySet());
			if (req.has("projectcode")) {
				codes = strings(array(known(projects, req.getString("projectcode"), "project"), "workcontents"));
			}
			JSONArray list = new JSONArray();
			for (String code : codes) {
				list.put(new JSONObject().put("code", code).putOpt("content", contents.get(code)));
			}
			return ok().put("contentinfolist", list);
		});
		routes.put("/project/operateworkcontent", req -> {
			String code = required(req, "code");
			int operate = req.getInt("operate");
			if (operate == 0) {
				contents.put(code, req.optString("content"));
			} else if (operate == 1) {
				if (contents.remove(code) == null) {
					throw refuse("unknown work content: " + code);
				}
			} else {
				throw refuse("unknown operate: " + operate);
			}
			return ok();
		});
	}

	// ///////////////////////////// messages, forms, welfare, faces, customers, todos
	// /////////////////////////////

	private void registerOtherRoutes() {
		routes.put("/announcement/add", req -> {
			required(req, "title");
			known(staffs, req.optString("sendercode"), "sender");
			for (String receiver : strings(array(req, "receivers"))) {
				known(staffs, receiver, "receiver");
			}
			announcements.add(req);
			return ok();
		});
		routes.put("/sendsysmsg", req -> {
			JSONObject data = req.getJSONObject("data");
			List<String> addressees = strings(array(data, "addressees"));
			for (String code : addressees) {
				known(staffs, code, "addressee");
			}
			for (String code : addressees) {
				messages.add(new JSONObject(data.toString()).put("id", data.optString("recordid"))
						.put("staffcode", code).put("read", false));
			}
			return ok();
		});
		routes.put("/systemMsg/read", req -> {
			String staff = req.optString("staffcode");
			List<String> ids = req.has("ids") ? strings(req.getJSONArray("ids")) : null;
			List<JSONObject> marked = new ArrayList<JSONObject>();
			for (JSONObject msg : messages) {
				if (msg.getString("staffcode").equals(staff) && (ids == null || ids.contains(msg.getString("id")))) {
					marked.add(msg);
				}
			}
			if (ids != null) {
				for (String id : ids) {
					boolean theirs = false;
					for (JSONObject msg : marked) {
						theirs |= msg.getString("id").equals(id);
					}
					if (!theirs) {
						throw refuse("no message " + id + " for " + staff);
					}
				}
			}
			for (JSONObject msg : marked) {
				msg.put("read", true);
			}
			return ok();
		});

		routes.put("/welfare/gettype", req -> ok().put("welfaretypedate", array(seed, "welfaretypes")));
		routes.put("/welfare/modify", req -> {
			String code = req.optString("code");
			known(staffs, code, "staff");
			JSONArray data = array(req, "welfaredata");
			Map<String, Double> days = new HashMap<String, Double>();
			for (int i = 0; i < data.length(); i++) {
				String id = data.getJSONObject(i).optString("welfareid");
				if (!isWelfareType(id)) {
					throw refuse("unknown welfareid: " + id);
				}
				days.put(id, data.getJSONObject(i).getDouble("days"));
			}
			welfareDays.computeIfAbsent(code, c -> new HashMap<String, Double>()).putAll(days);
			return ok();
		});
		routes.put("/welfare/getinfo", req -> {
			String code = req.optString("code");
			known(staffs, code, "staff");
			Map<String, Double> days = welfareDays.getOrDefault(code, Collections.<String, Double>emptyMap());
			JSONArray types = array(seed, "welfaretypes");
			JSONArray data = new JSONArray();
			for (int i = 0; i < types.length(); i++) {
				String id = types.getJSONObject(i).optString("welfareid");
				data.put(new JSONObject(types.getJSONObject(i).toString()).put("days", days.getOrDefault(id, 0.0)));
			}
			return ok().put("welfaredata", data);
		});

		routes.put("/face/synchronous", req -> {
			JSONArray infos = array(req, "faceinfo");
			JSONArray failed = new JSONArray();
			for (int i = 0; i < infos.length(); i++) {
				JSONObject info = infos.getJSONObject(i);
				if (!staffs.containsKey(info.optString("code")) || info.optString("picurl").isEmpty()) {
					failed.put(info.optString("code"));
				} else {
					faces.put(info.getString("code"), info.getString("picurl"));
				}
			}
			return ok().put("failstaff", failed);
		});
		routes.put("/form/pushdefinitions", req -> {
			JSONArray list = array(req, "forminfolist");
			for (int i = 0; i < list.length(); i++) {
				forms.put(list.getJSONObject(i).optString("id"), list.getJSONObject(i));
			}
			return ok().put("count", forms.size());
		});

		routes.put("/customervisit/add", req -> {
			JSONArray list = array(req, "customers");
			JSONArray failed = new JSONArray();
			for (int i = 0; i < list.length(); i++) {
				JSONObject customer = list.getJSONObject(i);
				boolean good = !customer.optString("id").isEmpty();
				for (String staff : strings(array(customer, "staffs"))) {
					good &= staffs.containsKey(staff);
				}
				if (good) {
					customers.put(customer.getString("id"), customer);
				} else {
					failed.put(customer.optString("id"));
				}
			}
			return ok().put("failcustomerids", failed);
		});
		routes.put("/customervisit/query", req -> {
			List<String> codes = strings(array(req, "codes"));
			List<JSONObject> found = new ArrayList<JSONObject>();
			JSONArray visits = array(seed, "visits");
			for (int i = 0; i < visits.length(); i++) {
				JSONObject visit = visits.getJSONObject(i);
				if (codes.contains(visit.optString("staffcode"))
						&& inRange(visit.optLong("time"), from(req, "begintime"), to(req, "endtime"))) {
					found.add(visit);
				}
			}
			found.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
			int offset = Math.min(Math.max(req.optInt("offset"), 0), found.size());
			int end = Math.min(offset + Math.max(req.optInt("limit"), 0), found.size());
			return ok().put("count", found.size()).put("result", new JSONArray(found.subList(offset, end)));
		});

		routes.put("/todo", req -> {
			int module = req.getInt("moudle");
			int operate = req.getInt("operate");
			JSONObject data = req.getJSONObject("data");
			String id = data.optString("id");
			if (module == 0) {
				return todoType(operate, data, id);
			}
			if (module != 1) {
				throw refuse("unknown moudle: " + module);
			}
			if (operate == 0) {
				known(todoTypes, data.optString("type"), "todo type");
				if (todos.containsKey(id)) {
					throw refuse("duplicate todo id: " + id);
				}
				todos.put(required(data, "id"), data);
			} else if (operate == 1) {
				JSONObject todo = known(todos, id, "todo");
				String auditor = data.getJSONObject("auditor").optString("code");
				boolean listed = false;
				JSONArray auditors = array(todo, "auditor");
				for (int i = 0; i < auditors.length(); i++) {
					listed |= auditors.getJSONObject(i).optString("code").equals(auditor);
				}
				if (!listed) {
					throw refuse("not an auditor of todo " + id + ": " + auditor);
				}
				todo.put("auditeds", array(todo, "auditeds").put(data));
			} else if (operate == 2) {
				known(todos, id, "todo");
				todos.remove(id);
			} else {
				throw refuse("unknown operate: " + operate);
			}
			return ok();
		});
	}

	private boolean isWelfareType(String id) {
		JSONArray types = array(seed, "welfaretypes");
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).optString("welfareid").equals(id)) {
				return true;
			}
		}
		return false;
	}

	private JSONObject todoType(int operate, JSONObject data, String id) {
		switch (operate) {
		case 0:
			if (todoTypes.containsKey(id)) {
				throw refuse("duplicate todo type id: " + id);
			}
			todoTypes.put(required(data, "id"), data);
			return ok();
		case 1:
			known(todoTypes, id, "todo type");
			todoTypes.put(id, data);
			return ok();
		case 2:
			todoTypes.remove(id);
			return ok();
		case 3:
			JSONArray types = new JSONArray();
			for (JSONObject type : todoTypes.values()) {
				if (id.isEmpty() || id.equals(type.optString("id"))) {
					types.put(type);
				}
			}
			return ok().put("data", new JSONObject().put("types", types));
		default:
			throw refuse("unknown operate: " + operate);
		}
	}
}
