/*
 * Sends attendance queries and approval write-backs to a remote service and maps the JSON replies
 * into SDK model objects. Each public method builds a JSONObject request, posts it with
 * HttpUtil.post to one of the path constants, and reads "retcode" and "msg" from the reply. On
 * retcode 0 the payload is decoded, mostly through the private decode helpers; any other retcode
 * becomes a DakaErrorException carrying the server's code and message. Other exceptions raised
 * inside a method's try block are wrapped in a DakaErrorException with EXCEPTIONCODE and the
 * original cause. Callers reach the class only through the single instance held by getInstance,
 * and no other state is shared between calls.
 */
package com.cyvonia.cam.sdk.attendence;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.project.Location;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考勤相关接口集合
 */
public class ClientAttendenceManage implements AttendenceManage {

	/**
	 * Lazily created shared instance; it stays null until the first getInstance call and is then
	 * reused for every later call.
	 */
	private static ClientAttendenceManage client;
	
	/**
	 * 考勤查询
	 */
	private static final String QueryAttendencePath = "/attendance/query";
	
	/**
	 * 考勤录入
	 */
	private static final String AddCheckRecordPath = "/attendance/addcheckrecord";

	/**
	 * 考勤统计结果查询
	 */
	private static final String QueryAttendanceReportPath = "/attendance/attendancesum";
	
	/**
	 * 考勤记录查询
	 */
	private static final String QueryAttendanceRecordPath = "/attendance/attendancerecord";

	/**
	 * 打卡记录查询
	 */
	private static final String QueryCheckRecordPath = "/attendance/checkrecords";
	
	/**
	 * 请假审批数据回流接口
	 */
	private static final String AddAdoptLeavePath = "/attendance/addadoptleave";
	
	/**
	 * 出差审批数据回流接口
	 */
	private static final String AddBusinessTravelPath = "/attendance/addbusinesstravel";
	
	/**
	 * 加班审批申请数据回流接口
	 */
	private static final String AddAdoptExtWorkPath = "/attendance/addextwork";
	
	/**
	 * 根据考勤规则、起止时间、请假类型查询员工可请假时长
	 */
	private static final String GetLeaveReqTimePath = "/attendance/getleavereqtime";
	
	/**
	 * 获取加班审批中员工可加班时长的接口
	 */
	private static final String GetExtWorkStatisticsPath = "/attendance/getextworkstatistics";

	/**
	 * 考勤统计结果查询民海
	 */
	private static final String QueryMinHaiAttendancePath = "/attendance/minhaiattendancesum";


	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private ClientAttendenceManage() {
		super();
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every call after it.
	 */
	public static ClientAttendenceManage getInstance() {
		if(client == null) {
			 client = new ClientAttendenceManage();
		}
		return client;
	}

	
	/**
	 * Sends beginTime, endTime, code and type exactly as given, then decodes each element of the
	 * reply's "result" array with decodeAttendence, keeping reply order. If the reply has no
	 * "result" array, optJSONArray gives null, the length() call throws, and the generic catch
	 * turns that into an EXCEPTIONCODE error.
	 */
	@Override
	public List<Attendence> queryAttendence(long beginTime,long endTime,String code,int type) throws DakaErrorException {
		List<Attendence> attendences = new ArrayList<Attendence>();
		try {
			JSONObject request = new JSONObject();
			request.put("begintime", beginTime);
			request.put("endtime", endTime);
			request.put("code", code);
			request.put("type", type);
			
			JSONObject result = HttpUtil.post(QueryAttendencePath, request);
			// optInt yields 0 when "retcode" is absent or not numeric, so a reply without a
			// retcode is taken as success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				JSONArray attendenceArray = result.optJSONArray("result");
				for(int i = 0;i < attendenceArray.length();i++){
					JSONObject attendenceJson = attendenceArray.optJSONObject(i);
					attendences.add(decodeAttendence(attendenceJson));
				}
				return attendences;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			// Rethrown unchanged so the server's retcode and msg from the else branch are not
			// replaced by EXCEPTIONCODE in the generic catch below.
			throw e;
		} catch (Exception e) {
			// Any other failure (JSON building, the HTTP call, a missing array) keeps its message
			// and cause but loses its own type behind EXCEPTIONCODE.
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}

	/**
	 * Maps one reply element: "code" becomes the staff code, "time" the timestamp, and
	 * "attendence" the result text; absent fields become "" or 0 through the opt defaults.
	 */
	private Attendence decodeAttendence(JSONObject attendenceJson) {
		Attendence attendence = new Attendence();
		attendence.setStaffCode(attendenceJson.optString("code"));
		attendence.setTime(attendenceJson.optLong("time"));
		attendence.setResult(attendenceJson.optString("attendence"));
		return attendence;
	}

	/**
	 * Serialises each CheckRecord in list order, sending its remark under the key "memo". On
	 * success it returns one ErrorMsg per entry of the reply's "errorlist", carrying that entry's
	 * "index" and "errormsg"; an empty reply list gives an empty result. A null records list
	 * throws inside the loop and surfaces as EXCEPTIONCODE.
	 */
	@Override
	public List<ErrorMsg> addCheckRecord(List<CheckRecord> records)
			throws DakaErrorException {
		List<ErrorMsg> errorlist = new ArrayList<ErrorMsg>();
		try {
			JSONArray recordsArray=new JSONArray();
			for(CheckRecord record : records){
				JSONObject recordJson=new JSONObject();
				recordJson.put("code",record.getCode());
				recordJson.put("time", record.getTime());
				recordJson.put("checktype", record.getCheckType());
				recordJson.put("memo", record.getRemark());
				recordsArray.put(recordJson);
			}
			JSONObject request=new JSONObject();
			request.put("records", recordsArray);
			
			JSONObject result = HttpUtil.post(AddCheckRecordPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				// A success reply without "errorlist" gives null here, and the loop then fails
				// with an EXCEPTIONCODE error rather than returning an empty list.
				JSONArray errors=result.optJSONArray("errorlist");
				for(int i=0;i<errors.length();i++){
					ErrorMsg errorMsg = new ErrorMsg();
					JSONObject error=errors.optJSONObject(i);
					errorMsg.setIndex(error.optInt("index"));
					errorMsg.setMsg(error.optString("errormsg"));
					errorlist.add(errorMsg);
				}
				return errorlist;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}

	/**
	 * Posts the staff code list with optional filters and decodes every element of
	 * "attendancesums" into an AttendanceReport, including its leave, abnormal and project
	 * sub-lists. The result also carries the "failstaff" codes. codelist must be non-null because
	 * it is iterated directly.
	 */
	@Override
	public AttendanceReportResult queryAttendanceReport(List<String> codelist, long startTime,
			long finishTime, String functioncode,String leavename,String callBack) throws DakaErrorException {
		AttendanceReportResult reportResult = new AttendanceReportResult();
		List<AttendanceReport> list = new ArrayList<AttendanceReport>();
		
		try {
			JSONObject request = new JSONObject();
			JSONArray codeArray = new JSONArray();
			for(String code : codelist){
				codeArray.put(code);
			}
			request.put("codelist", codeArray);
			// A time of 0 means "not given" and omits the key; for example startTime 0 with
			// finishTime 86400000 sends only "finishtime".
			if(startTime != 0){
				request.put("starttime", startTime);
			}
			if(finishTime != 0){
				request.put("finishtime", finishTime);
			}
			if(functioncode != null){
				request.put("functioncode", functioncode);
			}
			if(leavename != null){
				request.put("leavename", leavename);
			}
			// Always put, but org.json's put with a null value removes the key, so a null callBack
			// leaves "callback" out of the request.
			request.put("callback", callBack);
			JSONObject result = HttpUtil.post(QueryAttendanceReportPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				JSONArray attendancesums = result.optJSONArray("attendancesums");
				for(int j = 0;j < attendancesums.length();j++){
					AttendanceReport report = new AttendanceReport();
					// getJSONObject throws if an element is not an object, so one malformed entry
					// fails the whole call with EXCEPTIONCODE.
					JSONObject json = attendancesums.getJSONObject(j);
					report.setCode(json.optString("code"));
					report.setRuleType(json.optInt("ruletype"));
					report.setRuleName(json.optString("rulename"));
					report.setWorkDays(json.optInt("workdays"));
					report.setNeedWorkDays(json.optInt("needworkdays"));
					report.setAllNeedWorkDays(json.optInt("allneedworkdays"));
					// optDouble without a default gives NaN for an absent field, while optInt
					// gives 0, so a missing "extraworkdays" or "remindrestdays" becomes NaN and a
					// missing day count becomes 0.
					report.setExtraWorkDays(json.optDouble("extraworkdays"));
					report.setRestExtraWorkDays(json.optInt("restextraworkdays"));
					report.setRemindRestDays(json.optDouble("remindrestdays"));
					JSONArray leaveinfos = json.optJSONArray("leaveinfos");
					JSONArray abnormalattendances = json.optJSONArray("abnormalattendances");
					JSONArray projects=json.optJSONArray("projects");
					
					List<LeaveInfo> leaveinfolist = new ArrayList<LeaveInfo>();
					// A missing or empty array gives an empty list, so every report gets non-null
					// leave, abnormal and project lists.
					if(leaveinfos != null && leaveinfos.length() > 0){
						for(int i = 0;i < leaveinfos.length();i++){
							leaveinfolist.add(decodeLeaveInfo(leaveinfos.getJSONObject(i)));
						}
					}
					report.setLeaveinfos(leaveinfolist);
					List<AbnormalAttendance> abnormals = new ArrayList<AbnormalAttendance>();
					if(abnormalattendances != null && abnormalattendances.length() > 0){
						for(int i = 0;i < abnormalattendances.length();i++){
							abnormals.add(decodeAbnormalAttendance(abnormalattendances.getJSONObject(i)));
						}
					}
					report.setAbnormalattendances(abnormals);
					List<ProjectTimeKeep> projectlist=new ArrayList<>();
					if(projects != null && projects.length() > 0){
						for(int i = 0;i < projects.length();i++){
							projectlist.add(decodeProjectTimeKeep(projects.getJSONObject(i)));
						}
					}
					report.setProjects(projectlist);
					list.add(report);
				}
				// Collected the same way: if "failstaff" is absent the list is empty, and both
				// lists are always set on the result.
				JSONArray failStaffs = result.optJSONArray("failstaff");
				List<String> failStaffList = new ArrayList<String>();
				if(failStaffs != null && failStaffs.length() > 0){
					for(int i = 0;i < failStaffs.length();i++){
						failStaffList.add(failStaffs.getString(i));
					}
				}
				reportResult.setAttendanceReportList(list);
				reportResult.setFailStaffList(failStaffList);
				return reportResult;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}

	/**
	 * "iswelfare" falls back to false when absent, and each of the four duration fields to NaN.
	 */
	private LeaveInfo decodeLeaveInfo(JSONObject jsonObject) {
		LeaveInfo info = new LeaveInfo();
		info.setName(jsonObject.optString("name"));
		info.setWelfare(jsonObject.optBoolean("iswelfare"));
		info.setDays(jsonObject.optDouble("days"));
		info.setHours(jsonObject.optDouble("hours"));
		info.setDaysInWork(jsonObject.optDouble("daysinwork"));
		info.setHoursInWork(jsonObject.optDouble("hoursinwork"));
		return info;
	}
	
	/**
	 * Maps one abnormal-attendance entry; "count" falls back to 0 and "minutes" to 0L when absent.
	 */
	private AbnormalAttendance decodeAbnormalAttendance(JSONObject jsonObject){
		AbnormalAttendance abnormal = new AbnormalAttendance();
		abnormal.setType(jsonObject.optString("type"));
		abnormal.setCount(jsonObject.optInt("count"));
		abnormal.setMinutes(jsonObject.optLong("minutes"));
		return abnormal;
	}

	/**
	 * Decodes one project entry and its nested "posts" array through decodePost. An absent array
	 * gives an empty post list, and an empty array gives the same result because its loop runs
	 * zero times.
	 */
	private ProjectTimeKeep decodeProjectTimeKeep(JSONObject jsonObject) {
		ProjectTimeKeep keep=new ProjectTimeKeep();
		keep.setCode(jsonObject.optString("code"));
		keep.setSerialclass(jsonObject.optInt("serialclass"));
		keep.setDiscontinuous(jsonObject.optInt("discontinuous"));
		keep.setProjectworkdays(jsonObject.optInt("projectworkdays"));
		JSONArray posts=jsonObject.optJSONArray("posts");
		List<Post> postlist=new ArrayList<>();
		if(posts!=null){
			for(int i=0;i<posts.length();i++){
				postlist.add(decodePost(posts.getJSONObject(i)));
			}
		}
		keep.setPosts(postlist);
		return keep;
	}

	/**
	 * "count" is read as a double, while "minutes" and "overtime" are longs; absent numbers become
	 * NaN, 0L and 0 respectively.
	 */
	private Post decodePost(JSONObject jsonObject) {
		Post post=new Post();
		post.setName(jsonObject.optString("name"));
		post.setCount(jsonObject.optDouble("count"));
		post.setMinutes(jsonObject.optLong("minutes"));
		post.setOvertime(jsonObject.optLong("overtime"));
		post.setHolidaynum(jsonObject.optInt("holidaynum"));
		return post;
	}

	/**
	 * Queries one staff member's attendance records between startTime and finishTime and decodes
	 * "attendancerecords" in reply order; a missing array ends in an EXCEPTIONCODE error.
	 */
	@Override
	public List<AttendanceRecord> queryAttendenceRecord(long startTime,long finishTime,String code) throws DakaErrorException {
		List<AttendanceRecord> attendences = new ArrayList<AttendanceRecord>();
		try {
			JSONObject request = new JSONObject();
			request.put("starttime", startTime);
			request.put("finishtime", finishTime);
			request.put("code", code);
			
			JSONObject result = HttpUtil.post(QueryAttendanceRecordPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				JSONArray attendenceArray = result.optJSONArray("attendancerecords");
				for(int i = 0;i < attendenceArray.length();i++){
					JSONObject attendenceJson = attendenceArray.optJSONObject(i);
					AttendanceRecord record = decodeAttendenceRecord(attendenceJson);
					// decodeAttendenceRecord reads no staff code, so each record is stamped with
					// the code that was requested.
					record.setStaffCode(code);
					attendences.add(record);
				}
				return attendences;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}
	
	/**
	 * Works like queryAttendenceRecord but against "checkrecords". Each CheckRecord gets the
	 * requested code, because decodeCheckRecord leaves it unset.
	 */
	@Override
	public List<CheckRecord> queryCheckRecord(long startTime,long finishTime,String code) throws DakaErrorException {
		List<CheckRecord> checkRecords = new ArrayList<CheckRecord>();
		try {
			JSONObject request = new JSONObject();
			request.put("starttime", startTime);
			request.put("finishtime", finishTime);
			request.put("code", code);

			JSONObject result = HttpUtil.post(QueryCheckRecordPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				JSONArray checkRecordArray = result.optJSONArray("checkrecords");
				for(int i = 0;i < checkRecordArray.length();i++){
					JSONObject checkRecordJson = checkRecordArray.optJSONObject(i);
					CheckRecord record = decodeCheckRecord(checkRecordJson);
					record.setCode(code);
					checkRecords.add(record);
				}
				return checkRecords;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}

	/**
	 * Copies the flat reply fields one by one; absent strings become "", numbers 0 and "isaudited"
	 * false.
	 */
	private AttendanceRecord decodeAttendenceRecord(JSONObject json) {
		AttendanceRecord record = new AttendanceRecord();
		record.setRuleName(json.optString("rulename"));
		record.setAttendanceTime(json.optLong("attendancetime"));
		record.setSituation(json.optString("situation"));
		record.setAbnormalValue(json.optInt("abnormalvalue"));
		record.setDescribe(json.optString("describe"));
		record.setAudited(json.optBoolean("isaudited"));
		record.setCheckResult(json.optString("checkresult"));
		record.setCheckValue(json.optInt("checkvalue"));
		record.setCheckTime(json.optLong("checktime"));
		record.setAuditorCode(json.optString("auditorcode"));
		record.setAuditorName(json.optString("auditorname"));
		record.setCheckMemo(json.optString("checkmemo"));
		record.setDeptCode(json.optString("deptcode"));
		// Enum valueOf needs the exact constant name. An absent field yields "" and fails the same
		// way as an unrecognised name, so in both cases the type stays unset.
		try{
			record.setAttendanceType(AttendanceRecord.AttendanceType.valueOf(json.optString("attendancetype")));
		}catch(Exception e){
			// 未知的考勤类型时保持不设置
		}
		return record;
	}

	/**
	 * Reads "remark" here, although addCheckRecord sends the remark as "memo". The location is
	 * attached only when the reply carries a "location" object.
	 */
	private CheckRecord decodeCheckRecord(JSONObject json) {
		CheckRecord record = new CheckRecord();
		record.setTime(json.optLong("time"));
		record.setCheckType(json.optInt("checktype"));
		record.setRemark(json.optString("remark"));
		JSONObject jo_location = json.optJSONObject("location");
		if (jo_location != null) {
			// Arguments go in the order longitude, latitude, address; a missing coordinate becomes
			// NaN.
			Location location = new Location(jo_location.optDouble("lng"),
					jo_location.optDouble("lat"), jo_location.optString("address"));
			record.setLocation(location);
		}
		return record;
	}

	/**************************************************************
	 * <br>Description 请假回流接口（请假审批数据回流接口）
	 * <br>Param [adoptLeaveInfo]
	 **************************************************************/
	@Override
	public void addAdoptLeaveInfo(AdoptLeaveInfo adoptLeaveInfo)
			throws DakaErrorException {
		// Declared outside the try so the retcode check runs after it. Failures while building or
		// posting the request become EXCEPTIONCODE, while a nonzero server retcode is thrown
		// directly with the server's msg.
		JSONObject result = null;
		try {
			JSONObject request = new JSONObject();
			request.put("code", adoptLeaveInfo.getCode());
			request.put("starttime", adoptLeaveInfo.getStartTime());
			request.put("finishtime", adoptLeaveInfo.getFinishTime());
			request.put("createtime", adoptLeaveInfo.getCreateTime());
			request.put("days", adoptLeaveInfo.getDays());
			request.put("hours", adoptLeaveInfo.getHours());
			request.put("leavetype", adoptLeaveInfo.getLeaveType());
			request.put("reason", adoptLeaveInfo.getReason());
			request.put("records", adoptLeaveInfo.getReason());
			JSONArray ja = new JSONArray();
			// A null auditor list still sends "auditrecords" as an empty array rather than
			// omitting the key.
			if(adoptLeaveInfo.getAuditors() != null){
				List<AuditorInfo> auditors = adoptLeaveInfo.getAuditors();
				for(AuditorInfo auditor : auditors){
					JSONObject jo = new JSONObject();
					jo.put("code", auditor.code);
					jo.put("audittime", auditor.auditTime);
					jo.put("response", auditor.response);
					ja.put(jo);
				}
			}
			request.put("auditrecords", ja);
			result = HttpUtil.post(AddAdoptLeavePath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
		// Outside the try, so the exception thrown below is not caught and rewrapped by the catch
		// above.
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	/**************************************************************
	 * <br>Description 出差回流接口（出差审批数据回流接口）
	 * <br>Param [businessTravelInfo]
	 **************************************************************/
	@Override
	public void addBusinessTravelInfo(BusinessTravelInfo businessTravelInfo)
			throws DakaErrorException {
		// Sends the trip's code, times, reason and three arrays: "peercodes", "locations" (each
		// with its own start, finish and address) and "auditrecords". Each array is sent empty
		// when its source list is null. Error handling follows addAdoptLeaveInfo.
		JSONObject result = null;
		try {
			JSONObject request = new JSONObject();
			request.put("code", businessTravelInfo.getCode());
			request.put("createtime", businessTravelInfo.getCreateTime());
			request.put("days", businessTravelInfo.getDays());
			request.put("hours", businessTravelInfo.getHours());
			request.put("reason", businessTravelInfo.getReason());
			JSONArray ja_staff = new JSONArray();
			if(businessTravelInfo.getPeerCodes() != null){
				List<String> codes = businessTravelInfo.getPeerCodes();
				for(String code : codes){
					ja_staff.put(code);
				}
			}
			request.put("peercodes", ja_staff);
			JSONArray ja_location = new JSONArray();
			if(businessTravelInfo.getLocation() != null){
				List<BusiTravelLocationInfo> locations = businessTravelInfo
						.getLocation();
				for(BusiTravelLocationInfo location : locations){
					JSONObject jo = new JSONObject();
					jo.put("starttime", location.startTime);
					jo.put("finishtime", location.finishTime);
					jo.put("address", location.address);
					ja_location.put(jo);
				}
			}
			request.put("locations", ja_location);
			JSONArray ja_auditor = new JSONArray();
			if(businessTravelInfo.getAuditors() != null){
				List<AuditorInfo> auditors = businessTravelInfo.getAuditors();
				for(AuditorInfo auditor : auditors){
					JSONObject jo = new JSONObject();
					jo.put("code", auditor.code);
					jo.put("audittime", auditor.auditTime);
					jo.put("response", auditor.response);
					ja_auditor.put(jo);
				}
			}
			request.put("auditrecords", ja_auditor);
			result = HttpUtil.post(AddBusinessTravelPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	/**************************************************************
	 * <br>Description 根据考勤规则、起止时间、请假类型查询员工可请假时长
	 * <br>Param [leaveReqTimeInfo]
	 * <br>Return LeaveReqTimeResult
	 **************************************************************/
	@Override
	public LeaveReqTimeResult getLeaveReqTime(LeaveReqTimeInfo leaveReqTimeInfo)
			throws DakaErrorException {
		// Asks for the leave time available to a staff member for one leave type and time range,
		// and builds a LeaveReqTimeResult from the reply's "result" object.
		JSONObject result = null;
		try {
			JSONObject request = new JSONObject();
			request.put("code", leaveReqTimeInfo.getCode());
			request.put("leavetype", leaveReqTimeInfo.getLeaveType());
			request.put("starttime", leaveReqTimeInfo.getStartTime());
			request.put("finishtime", leaveReqTimeInfo.getFinishTime());
			result = HttpUtil.post(GetLeaveReqTimePath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}else{
			JSONObject jo_data = result.optJSONObject("result");
			if(jo_data != null){
				// Explicit 0 defaults, so absent durations come back as 0 rather than the NaN that
				// optDouble gives without a default.
				double days = jo_data.optDouble("days", 0);
				double hours = jo_data.optDouble("hours", 0);
				double workhours = jo_data.optDouble("workhours", 0);
				return new LeaveReqTimeResult(
						jo_data.optString("code"), days, hours, workhours);
			}else{
				// Reached only when retcode is 0, so the client-side code is given instead.
				throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, "\u9420\u56ec\u6531\u942a\u4f34\u5f2b\u9417\u581d\u7966\u95ba\u581d\ue633\u9855\ufffd", null);
			}
		}
	}

	/**************************************************************
	 * <br>Description 获取加班审批中员工可加班时长
	 * <br>Param [extWorkReqInfo]
	 **************************************************************/
	@Override
	public List<ExtraWorkStatisticsResult> getExtraWorkStatistics(
			ExtWorkReqInfo extWorkReqInfo) throws DakaErrorException {
		// Posts the request with up to three optional time fields and returns one
		// ExtraWorkStatisticsResult per object in the reply's "result" array. Unlike the query
		// methods, a missing array is reported by its own message instead of a failed loop.
		JSONObject result = null;
		try {
			JSONObject request = new JSONObject();
			request.put("code", extWorkReqInfo.getCode());
			request.put("starttime", extWorkReqInfo.getStartTime());
			request.put("finishtime", extWorkReqInfo.getFinishTime());
			// Each optional field is sent as its toString text and only when non-null; a null
			// value leaves its key out of the request.
			if(extWorkReqInfo.getWorkOutTime() != null){
				request.put("workouttime", extWorkReqInfo.getWorkOutTime().toString());
			}
			if(extWorkReqInfo.getNonWorkLunchTime() != null){
				request.put("nonworklunchtime", extWorkReqInfo.getNonWorkLunchTime().toString());
			}
			if(extWorkReqInfo.getNonWokrDinnerTime() != null){
				request.put("nonworkdinnertime", extWorkReqInfo.getNonWokrDinnerTime().toString());
			}
			result = HttpUtil.post(GetExtWorkStatisticsPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0){
			throw new DakaErrorException(retcode,
					result.optString("msg"), null);
		}else{
			JSONArray ja = result.optJSONArray("result");
			if(ja == null){
				throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, "no result in the reply", null);
			}
			List<ExtraWorkStatisticsResult> list = new ArrayList<ExtraWorkStatisticsResult>();
			// Null entries inside the array are skipped.
			for(int i = 0, length = ja.length(); i < length; i++){
				// optJSONObject also returns null for elements that are not objects, so those are
				// skipped along with real nulls.
				JSONObject jo = ja.optJSONObject(i);
				if(jo!=null){
					ExtraWorkStatisticsResult statistics = new ExtraWorkStatisticsResult(
							jo.optString("code"));
					// Hours default explicitly to 0, and the meal counts fall back to optInt's 0.
					statistics.setWorkHours(jo.optDouble("workhours", 0));
					statistics.setNonWorkHours(jo.optDouble("nonworkhours", 0));
					statistics.setWorkMealCount(jo.optInt("workmealcount"));
					statistics.setNonWorkLunchCount(jo.optInt("nonworklunchlcount"));
					statistics.setNonWorkDinnerCount(jo.optInt("nonworkdinnercount"));
					list.add(statistics);
				}
			}
			return list;
		}
	}

	/**************************************************************
	 * <br>Description 加班数据回流
	 * <br>Param [adoptExtWorkInfo]
	 **************************************************************/
	@Override
	public void addAdoptExtWorkInfo(AdoptExtWorkInfo adoptExtWorkInfo)
			throws DakaErrorException {
		// Sends the overtime approval with "staffs" and "auditrecords" arrays, each empty when its
		// list is null, then applies the same retcode handling as addAdoptLeaveInfo.
		JSONObject result = null;
		try {
			JSONObject request = new JSONObject();
			request.put("code", adoptExtWorkInfo.getCode());
			request.put("starttime", adoptExtWorkInfo.getStartTime());
			request.put("finishtime", adoptExtWorkInfo.getFinishTime());
			request.put("createtime", adoptExtWorkInfo.getCreateTime());
			request.put("hours", adoptExtWorkInfo.getHours());
			request.put("type", adoptExtWorkInfo.getType());
			request.put("reason", adoptExtWorkInfo.getReason());
			JSONArray ja_staff = new JSONArray();
			if(adoptExtWorkInfo.getStaffs() != null){
				for(String staffCode : adoptExtWorkInfo.getStaffs()){
					ja_staff.put(staffCode);
				}
			}
			request.put("staffs", ja_staff);
			JSONArray ja_auditor = new JSONArray();
			if(adoptExtWorkInfo.getAuditors() != null){
				List<AuditorInfo> auditors = adoptExtWorkInfo.getAuditors();
				for(AuditorInfo auditor : auditors){
					JSONObject jo = new JSONObject();
					jo.put("code", auditor.code);
					jo.put("audittime", auditor.auditTime);
					jo.put("response", auditor.response);
					ja_auditor.put(jo);
				}
			}
			request.put("auditrecords", ja_auditor);
			result = HttpUtil.post(AddAdoptExtWorkPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}
	}



	/**
	 * 考勤统计结果查询民海
	 */
	@Override
	public MinHaiAttendanceReportResult getMinHaiAttendanceReports(List<String> staffCodes, long startTime,
																	long finishTime) throws DakaErrorException {

		// Builds the same codelist and optional start and finish keys as queryAttendanceReport,
		// without the function code, leave name or callback, and reads the reports from the
		// reply's "list" array. staffCodes must be non-null.
		MinHaiAttendanceReportResult reportResult = new MinHaiAttendanceReportResult();
		List<MinHaiAttendanceReport> list = new ArrayList<MinHaiAttendanceReport>();
		try{
			JSONObject request = new JSONObject();
			JSONArray codeArray = new JSONArray();
			for(String code : staffCodes){
				codeArray.put(code);
			}
			request.put("codelist", codeArray);
			if(startTime != 0){
				request.put("starttime", startTime);
			}
			if(finishTime != 0){
				request.put("finishtime", finishTime);
			}
			JSONObject result = HttpUtil.post(QueryMinHaiAttendancePath, request);

			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");

			// A nonzero retcode reaches the caller with the server's retcode and msg; any other
			// exception is printed and rethrown with code -1.
			if (retcode == 0) {
				// A success reply without "list" fails at length() and reaches the caller as an
				// EXCEPTIONCODE error.
				JSONArray resultList = result.optJSONArray("list");
				for(int j = 0;j < resultList.length();j++){
					MinHaiAttendanceReport report = new MinHaiAttendanceReport();
					JSONObject json = resultList.getJSONObject(j);
					report.setCode(json.optString("code"));
					// Reply keys are renamed here; for example "miss_cardnums" becomes the
					// missing-check count and "latetimes_minutes" the late minutes.
					report.setAttendanceRules(json.optInt("attendance_rules"));
					report.setMissCheckCount(json.optInt("miss_cardnums"));
					report.setLateMinutes(json.optInt("latetimes_minutes"));
					report.setEarlyMinutes(json.optInt("earlytimes_minutes"));
					report.setAbsenteeismHours(json.optDouble(" absenteeism_minutes"));
					report.setRealityWorkHours(json.optDouble(" realityworkhours"));
					report.setNeedWorkHoursForRule(json.optDouble(" needWorkhoursforrule"));
					report.setNeedWorkHoursForSchedule(json.optDouble(" needworkhoursforschedule"));

					JSONArray leaveArr = json.optJSONArray("leavelist");
					List<LeaveInfo> leaveList = new ArrayList<>();
					// As with "leaveinfos" in queryAttendanceReport, a report without "leavelist"
					// gets an empty leave list.
					for (int k = 0; leaveArr != null && k < leaveArr.length(); k++) {
						// Only name, days and hours are copied, unlike decodeLeaveInfo, which also
						// fills the welfare and in-work fields.
						LeaveInfo info = new LeaveInfo();
						info.setName(leaveArr.getJSONObject(k).optString("name"));
						info.setDays(leaveArr.getJSONObject(k).optDouble("days"));
						info.setHours(leaveArr.getJSONObject(k).optDouble("hours"));
						leaveList.add(info);
					}
					report.setLeaveList(leaveList);
					list.add(report);
				}
				// As in queryAttendanceReport, an absent "failstaff" gives an empty list, and both
				// lists are always set on the result.
				JSONArray failStaffs = result.optJSONArray("failstaff");
				List<String> failStaffList = new ArrayList<String>();
				if(failStaffs != null && failStaffs.length() > 0){
					for(int i = 0;i < failStaffs.length();i++){
						failStaffList.add(failStaffs.getString(i));
					}
				}
				reportResult.setAttendanceReportList(list);
				reportResult.setFailStaffList(failStaffList);
				return reportResult;
			} else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
		}
	}


}
