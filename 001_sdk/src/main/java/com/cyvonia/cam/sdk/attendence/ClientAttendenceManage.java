package com.cyvonia.cam.sdk.attendence;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.project.Location;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the attendance endpoints. Each method builds a JSON request, posts it with HttpUtil
 * to one of the paths below, and treats a "retcode" of 0 as success.
 */
public class ClientAttendenceManage implements AttendenceManage {
	private static ClientAttendenceManage client;
	private static final String QueryAttendencePath = "/attendance/query";
	private static final String AddCheckRecordPath = "/attendance/addcheckrecord";
	private static final String QueryAttendanceReportPath = "/attendance/attendancesum";
	private static final String QueryAttendanceRecordPath = "/attendance/attendancerecord";
	private static final String QueryCheckRecordPath = "/attendance/checkrecords";
	private static final String AddAdoptLeavePath = "/attendance/addadoptleave";
	private static final String AddBusinessTravelPath = "/attendance/addbusinesstravel";
	private static final String AddAdoptExtWorkPath = "/attendance/addextwork";
	private static final String GetLeaveReqTimePath = "/attendance/getleavereqtime";
	private static final String GetExtWorkStatisticsPath = "/attendance/getextworkstatistics";
	private static final String QueryMinHaiAttendancePath = "/attendance/minhaiattendancesum";
	
	private ClientAttendenceManage() {}
	
	/**
	 * Lazily creates one shared instance. There is no synchronization, so concurrent first calls
	 * may each build their own instance.
	 */
	public static ClientAttendenceManage getInstance() {
		if(null == client) {
			client = new ClientAttendenceManage(); 
		}
		
		return client;
	}
	
	/**
	 * 人员考勤抽取接口
	 * @param beginTime 查询开始时间
	 * @param endTime 查询结束时间
	 * @param code 需要查阅的人员代码
	 * @param type 查询时间类型
	 * @return
	 * @throws DakaErrorException 
	 */
	@Override
	public List<Attendence> queryAttendence(long beginTime, long endTime, String code,int type) throws DakaErrorException {
		List<Attendence> attendences = new ArrayList<Attendence>();
		try {
			JSONObject request = new JSONObject();
			request.put("begintime", beginTime);
			request.put("endtime", endTime);
			request.put("code", code);
			request.put("type", type);
			JSONObject result = HttpUtil.post(QueryAttendencePath, request);
			
			// optInt gives 0 when "retcode" is missing, so a response without that key is read as
			// success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				JSONArray attendenceArray = result.optJSONArray("result");
				
				Attendence attendence;
				// optJSONArray returns null when "result" is absent. The length() call then
				// throws, and that surfaces as a -1 DakaErrorException.
				for(int i=0; i<attendenceArray.length(); i++) {
					JSONObject attendenceJson = attendenceArray.optJSONObject(i);
					attendence = decodeAttendence(attendenceJson);
					attendences.add(attendence);
				}
			} else {
				// This exception is thrown inside the try. The catch below re-wraps it, so callers
				// get code -1 with the server's message, not the server's retcode.
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		

		return attendences;
	}
	
	/**
	 * Missing fields take optString/optLong defaults: an empty string or 0.
	 */
	private Attendence decodeAttendence(JSONObject attendenceJson) {
		Attendence attendence = new Attendence();
		attendence.setStaffCode(attendenceJson.optString("code"));//代码
		attendence.setTime(attendenceJson.optLong("time"));//日期，毫秒数
		attendence.setResult(attendenceJson.optString("attendence"));//打卡状态
		return attendence;
	}
	
	/**
	 * 批量同步打卡记录
	 * @param records 打卡记录列表
	 * @return
	 * @throws DakaErrorException 
	 */
	@Override
	public List<ErrorMsg> addCheckRecord(List<CheckRecord> records) throws DakaErrorException{
		//错误列表
		List<ErrorMsg> errorlist = new ArrayList<ErrorMsg>();
		try {
			JSONArray recordsArray = new JSONArray();
			// A null records list throws here and is reported as a -1 DakaErrorException.
			for(CheckRecord record : records){
				JSONObject recordJson = new JSONObject();
				recordJson.put("code", record.getCode()); //人员代码
				recordJson.put("time", record.getTime()); //打卡时间
				recordJson.put("checktype", record.getCheckType());  //打卡类型
				recordJson.put("memo", record.getRemark());  //备注
				recordsArray.put(recordJson);
			}
			
			JSONObject request = new JSONObject(); 
			request.put("records", recordsArray); //打卡记录列表
			
			JSONObject result = HttpUtil.post(AddCheckRecordPath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				ErrorMsg errorMsg;
				JSONArray errors = result.optJSONArray("errorlist");
				for(int i=0; i<errors.length(); i++) {
					errorMsg = new ErrorMsg();
					JSONObject error = errors.optJSONObject(i);
					errorMsg.setIndex(error.optInt("index"));
					errorMsg.setMsg(error.optString("errormsg"));
					errorlist.add(errorMsg);
				}
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		
		return errorlist;
	}
	
	/**
	 * 查询多个用户考勤统计报告
	 * @param codelist 需要查询考勤统计报告的员工列表
	 * @param startTime 报告生成开始时间，为0时不传
	 * @param finishTime 报告生成结束时间，为0时不传
	 * @param functioncode 规则编码
	 * @param leavename 请假关键字
	 * @param callBack 回调
	 * @return
	 * @throws DakaErrorException 
	 */
	@Override
	public AttendanceReportResult queryAttendanceReport(List<String> codelist, long startTime, long finishTime,String functioncode,String leavename,String callBack) throws DakaErrorException {
		AttendanceReportResult attendanceReportResult = new AttendanceReportResult();
		List<AttendanceReport> list = new ArrayList<AttendanceReport>();
		try {
			JSONObject request = new JSONObject();
			JSONArray codeArray = new JSONArray();
			for(String code:codelist){
				codeArray.put(code);
			}
			request.put("codelist", codeArray);
			// 0 means "not given". The key is left out so the server applies its own range, so
			// epoch 0 itself cannot be requested.
			if(startTime != 0){
				request.put("starttime", startTime);
			}
			if(finishTime != 0){
				request.put("finishtime", finishTime);
			}
			// A null functioncode or leavename is left out. Unlike these two, "callback" is always
			// put.
			if(functioncode != null){
				request.put("functioncode", functioncode);
			}
			if(leavename != null){
				request.put("leavename", leavename);
			}
			request.put("callback", callBack);
			JSONObject result = HttpUtil.post(QueryAttendanceReportPath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				JSONArray attendancesums = result.optJSONArray("attendancesums");
				
				for(int j=0; j<attendancesums.length(); j++) {
					AttendanceReport report = new AttendanceReport();
					// getJSONObject, unlike optJSONObject, throws when an element is not an
					// object. That aborts the whole report with a -1 error.
					JSONObject json = attendancesums.getJSONObject(j);
					report.setCode(json.optString("code"));
					report.setRuleType(json.optInt("ruletype"));
					report.setRuleName(json.optString("rulename"));
					report.setWorkDays(json.optInt("workdays"));
					report.setNeedWorkDays(json.optInt("needworkdays"));
					report.setAllNeedWorkDays(json.optInt("allneedworkdays"));
					// Extra work and remaining rest days are read as doubles because they may be
					// fractional, for example 1.5 days. The other day counts are read as ints.
					report.setExtraWorkDays(json.optDouble("extraworkdays"));
					report.setRestExtraWorkDays(json.optInt("restextraworkdays"));
					report.setRemindRestDays(json.optDouble("remindrestdays"));
					
					JSONArray leaveinfos = json.optJSONArray("leaveinfos");
					JSONArray abnormalattendances = json.optJSONArray("abnormalattendances");
					
					List<LeaveInfo> leaveinfolist = new ArrayList<LeaveInfo>();
					// A missing or empty list yields an empty list, never null, so callers can
					// iterate without a null check.
					if(leaveinfos != null && leaveinfos.length() > 0) {
						for(int i=0;i<leaveinfos.length();i++){
							leaveinfolist.add(encodeLeaveInfo(leaveinfos.getJSONObject(i)));
						}
					}
					report.setLeaveinfos(leaveinfolist);
					
					List<AbnormalAttendance> abnormals = new ArrayList<AbnormalAttendance>();
					if(abnormalattendances != null && abnormalattendances.length() > 0) {
						for(int i=0;i<abnormalattendances.length();i++){
							abnormals.add(encodeAbnormalAttendances(abnormalattendances.getJSONObject(i)));
						}
					}
					report.setAbnormalattendances(abnormals);
					
					JSONArray projects = json.optJSONArray("projects");
					List<ProjectTimeKeep> projectlist = new ArrayList<ProjectTimeKeep>();
					if(projects != null && projects.length() > 0) {
						for(int i=0;i<projects.length();i++){
							projectlist.add(encodeProjrcts(projects.getJSONObject(i)));
						}
					}
					report.setProjects(projectlist);
							
					list.add(report);
				}
				// Staff the server could not report on are listed here, separately from the
				// reports. A staff code appears in one list or the other as the server decides.
				JSONArray failStaffs = result.optJSONArray("failstaff");
				List<String> failStaffList = new ArrayList<String>();
				if(failStaffs != null && failStaffs.length() > 0) {
					for(int i=0;i<failStaffs.length();i++){
						failStaffList.add(failStaffs.getString(i));
					}
				}
				attendanceReportResult.setAttendanceReportList(list);
				attendanceReportResult.setFailStaffList(failStaffList);
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		return attendanceReportResult;
	}
	/**
	 * Maps one leave entry. Missing numeric fields become NaN through optDouble, not 0.
	 */
	private LeaveInfo encodeLeaveInfo(JSONObject jsonObject){
		LeaveInfo info = new LeaveInfo();
		info.setName(jsonObject.optString("name"));
		info.setWelfare(jsonObject.optBoolean("iswelfare"));
		info.setDays(jsonObject.optDouble("days"));
		info.setHours(jsonObject.optDouble("hours"));
		info.setDaysInWork(jsonObject.optDouble("daysinwork"));
		info.setHoursInWork(jsonObject.optDouble("hoursinwork"));
		return info;
	}
	private AbnormalAttendance encodeAbnormalAttendances(JSONObject jsonObject){
		AbnormalAttendance abnormal = new AbnormalAttendance();
		abnormal.setType(jsonObject.optString("type"));
		abnormal.setCount(jsonObject.optInt("count"));
		abnormal.setMinutes(jsonObject.optLong("minutes"));
		return abnormal;
	}
	private ProjectTimeKeep encodeProjrcts(JSONObject jsonObject){
		ProjectTimeKeep keep = new ProjectTimeKeep();
		keep.setCode(jsonObject.optString("code"));
		keep.setSerialclass(jsonObject.optInt("serialclass"));
		keep.setDiscontinuous(jsonObject.optInt("discontinuous"));
		keep.setProjectworkdays(jsonObject.optInt("projectworkdays"));
		JSONArray posts = jsonObject.optJSONArray("posts");
		List<Post> postlist = new ArrayList<Post>();
		// No "posts" array gives an empty list, never null.
		if(posts != null){
			for(int i=0;i<posts.length();i++){
				postlist.add(encodePost(posts.getJSONObject(i)));
			}
		}
		keep.setPosts(postlist);
		return keep;
	}
	private Post encodePost(JSONObject jsonObject){
		Post post = new Post();
		post.setName(jsonObject.optString("name"));
		post.setCount(jsonObject.optDouble("count"));
		post.setMinutes(jsonObject.optLong("minutes"));
		post.setOvertime(jsonObject.optLong("overtime"));
		post.setHolidaynum(jsonObject.optInt("holidaynum"));
		return post;
	}
	/**
	 * 查询单个员工的考勤记录
	 * @param startTime 开始时间
	 * @param finishTime 结束时间
	 * @param code 需要查询的员工
	 * @return
	 * @throws DakaErrorException 
	 */
	@Override
	public List<AttendanceRecord> queryAttendenceRecord(long startTime, long finishTime, String code) throws DakaErrorException {
		List<AttendanceRecord> attendences = new ArrayList<AttendanceRecord>();
		try {
			JSONObject request = new JSONObject();
			request.put("starttime", startTime);
			request.put("finishtime", finishTime);
			request.put("code", code);
			JSONObject result = HttpUtil.post(QueryAttendanceRecordPath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				JSONArray attendenceArray = result.optJSONArray("attendancerecords");
				
				AttendanceRecord attendence;
				for(int i=0; i<attendenceArray.length(); i++) {
					JSONObject attendenceJson = attendenceArray.optJSONObject(i);
					attendence = decodeAttendenceRecord(attendenceJson);
					// The staff code is taken from the request, not from the response, since each
					// record here belongs to the one queried staff member.
					attendence.setStaffCode(code);
					attendences.add(attendence);
				}
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		

		return attendences;
	}
	/**
	 * 查询单个员工的打卡时间
	 * @param startTime 开始时间
	 * @param finishTime 结束时间
	 * @param code 需要查询的员工
	 * @return
	 * @throws DakaErrorException 
	 */
	@Override
	public List<CheckRecord> queryCheckRecord(long startTime, long finishTime, String code) throws DakaErrorException {
		List<CheckRecord> checkRecords = new ArrayList<CheckRecord>();
		try {
			JSONObject request = new JSONObject();
			request.put("starttime", startTime);
			request.put("finishtime", finishTime);
			request.put("code", code);
			JSONObject result = HttpUtil.post(QueryCheckRecordPath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				JSONArray attendenceArray = result.optJSONArray("checkrecords");
				
				CheckRecord checkRecord;
				for(int i=0; i<attendenceArray.length(); i++) {
					JSONObject attendenceJson = attendenceArray.optJSONObject(i);
					checkRecord = decodeCheckRecord(attendenceJson);
					// Same as above: every check record is stamped with the queried code.
					checkRecord.setCode(code);
					checkRecords.add(checkRecord);
				}
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		return checkRecords;
	}
	
	
	private AttendanceRecord decodeAttendenceRecord(JSONObject json){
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
		try {
			// valueOf throws for unknown or empty names. In that case the type is left unset
			// rather than failing the whole record.
			record.setAttendanceType(AttendanceRecord.AttendanceType.valueOf(json.optString("attendancetype")));
		} catch (Exception e) {
			// 未知的考勤类型不设置
		}
		return record;
	}
	
	private CheckRecord decodeCheckRecord(JSONObject json){
		CheckRecord record = new CheckRecord();
		record.setTime(json.optLong("time"));
		record.setCheckType(json.optInt("checktype"));
		record.setRemark(json.optString("remark"));
		JSONObject jo_location = json.optJSONObject("location");
		// The location is set only when the response has one. Otherwise it stays at the
		// CheckRecord default.
		if (jo_location!=null) {
			// The Location constructor takes longitude first, then latitude.
			Location location = new Location(jo_location.optDouble("lng"), jo_location.optDouble("lat"), jo_location.optString("address"));
			record.setLocation(location);
		}
		return record;
	}
	@Override
	public void addAdoptLeaveInfo(AdoptLeaveInfo adoptLeaveInfo) throws DakaErrorException {
		JSONObject result;
		try{
			JSONObject request = new JSONObject();
			request.put("code", adoptLeaveInfo.getCode());//人员代码
			request.put("starttime", adoptLeaveInfo.getStartTime());//请假开始时间
			request.put("finishtime", adoptLeaveInfo.getFinishTime());//请假结束时间
			request.put("createtime", adoptLeaveInfo.getCreateTime());//请假申请时间
			request.put("days", adoptLeaveInfo.getDays());//请假天数
			request.put("hours", adoptLeaveInfo.getHours());//请假小时数
			request.put("leavetype", adoptLeaveInfo.getLeaveType());//请假类型的CODE
			request.put("reason", adoptLeaveInfo.getReason());//请假原因
			
			request.put("records", adoptLeaveInfo.getReason());
			JSONArray ja = new JSONArray();
			// Null auditors still send an empty "auditrecords" array, so the key is always
			// present.
			if (adoptLeaveInfo.getAuditors() != null) {
				List<AuditorInfo> auditors = adoptLeaveInfo.getAuditors();
				for (AuditorInfo auditor : auditors) {
					JSONObject jo =new JSONObject();
					jo.put("code", auditor.code);//审批人的CODE
					jo.put("audittime", auditor.auditTime);//审批时间
					jo.put("response", auditor.response);//审批状态
					ja.put(jo);
				}
			}
			request.put("auditrecords", ja);

			result = HttpUtil.post(AddAdoptLeavePath, request);
		
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		// The retcode check sits outside the try, so a server rejection keeps its own retcode and
		// message. Only transport or JSON errors become -1.
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(0 != retcode){
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	@Override
	public void addBusinessTravelInfo(BusinessTravelInfo businessTravelInfo) throws DakaErrorException {
		JSONObject result;
		try {
			JSONObject request = new JSONObject();
			request.put("code", businessTravelInfo.getCode());//员工CODE
			request.put("createtime", businessTravelInfo.getCreateTime());//创建时间
			request.put("days", businessTravelInfo.getDays());//时长，天数
			request.put("hours", businessTravelInfo.getHours());//时长，小时数
			request.put("reason", businessTravelInfo.getReason());//原因
			JSONArray ja_staff = new JSONArray();
			// Null peer codes or locations are sent as empty arrays, not omitted.
			if (businessTravelInfo.getPeerCodes() != null) {
				List<String> codes = businessTravelInfo.getPeerCodes();
				for (String code : codes) {
					ja_staff.put(code);
				}
			}
			request.put("peercodes", ja_staff);//同行员工CODE数组

			JSONArray ja_location = new JSONArray();
			if (businessTravelInfo.getLocation() != null) {
				List<BusiTravelLocationInfo> locations = businessTravelInfo.getLocation();
				for (BusiTravelLocationInfo location : locations) {
					JSONObject jo = new JSONObject();
					jo.put("starttime", location.startTime);//开始时间
					jo.put("finishtime", location.finishTime);//结束时间
					jo.put("address", location.address);//目的地点
					ja_location.put(jo);
				}
			}
			request.put("locations", ja_location);//目的地点数组
			
			JSONArray ja_auditor = new JSONArray();
			if (businessTravelInfo.getAuditors() != null) {
				List<AuditorInfo> auditors = businessTravelInfo.getAuditors();
				for (AuditorInfo auditor : auditors) {
					JSONObject jo = new JSONObject();
					jo.put("code", auditor.code);//审批人CODE
					jo.put("audittime", auditor.auditTime);//审批时间
					jo.put("response", auditor.response);//审批回复
					ja_auditor.put(jo);
				}
			}
			request.put("auditrecords", ja_auditor);//审批记录数组

			result = HttpUtil.post(AddBusinessTravelPath, request);
		
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(0 != retcode){
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	@Override
	public LeaveReqTimeResult getLeaveReqTime(LeaveReqTimeInfo leaveReqTimeInfo) throws DakaErrorException {
		JSONObject result;
		try{
			JSONObject request = new JSONObject();
			request.put("code", leaveReqTimeInfo.getCode());//人员代码
			request.put("leavetype", leaveReqTimeInfo.getLeaveType());//请假类型的CODE
			request.put("starttime", leaveReqTimeInfo.getStartTime());//请假开始时间
			request.put("finishtime", leaveReqTimeInfo.getFinishTime());//请假结束时间
			
			result = HttpUtil.post(GetLeaveReqTimePath, request);
		
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(0 != retcode){
			throw new DakaErrorException(retcode, msg, null);
		}
		// A success response without a "result" object is still treated as an error, raised with
		// the success retcode.
		JSONObject jo_data = result.optJSONObject("result");
		if (jo_data==null) {
			throw new DakaErrorException(retcode, "\u7487\u950b\u7730\u93c1\u7248\u5d41\u93c8\u590e\ue1e4", null);
		}
		// Absent values default to 0 here, not NaN, because an explicit default is passed.
		double days = jo_data.optDouble("days",0d);
		double hours = jo_data.optDouble("hours",0d);
		double workhours = jo_data.optDouble("workhours", 0d);
		return new LeaveReqTimeResult(jo_data.optString("code"),days,hours,workhours);
	}
	@Override
	public List<ExtraWorkStatisticsResult> getExtraWorkStatistics(ExtWorkReqInfo extWorkReqInfo) throws DakaErrorException {
		JSONObject req;
		try {
			JSONObject request = new JSONObject();
			request.put("code", extWorkReqInfo.getCode());//人员CODE
			request.put("starttime", extWorkReqInfo.getStartTime());//开始时间
			request.put("finishtime", extWorkReqInfo.getFinishTime());//结束时间
			// These three optional times are sent as their toString() form and only when set.
			// Otherwise the server uses its defaults.
			if (extWorkReqInfo.getWorkOutTime() != null) {
				request.put("workouttime", extWorkReqInfo.getWorkOutTime().toString());
			}
			if (extWorkReqInfo.getNonWorkLunchTime() != null) {
				request.put("nonworklunchtime", extWorkReqInfo.getNonWorkLunchTime().toString());//非工作日午餐时间
			}
			if (extWorkReqInfo.getNonWokrDinnerTime() != null) {
				request.put("nonworkdinnertime", extWorkReqInfo.getNonWokrDinnerTime().toString());//非工作日晚餐时间
			}

			req = HttpUtil.post(GetExtWorkStatisticsPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		int retcode = req.optInt("retcode");
		if(0 != retcode){
			throw new DakaErrorException(retcode, req.optString("msg"), null);
		}
		// A missing "result" array makes length() throw a NullPointerException. That happens
		// outside the try, so it is not wrapped in a DakaErrorException.
		JSONArray ja = req.optJSONArray("result");
		List<ExtraWorkStatisticsResult> list = new ArrayList<ExtraWorkStatisticsResult>();
		int length = ja.length();
		for (int i = 0; i < length; i++) {
			 JSONObject jo = ja.optJSONObject(i);
			 // Non-object elements are skipped rather than failing the whole list.
			 if (jo!=null) {
				ExtraWorkStatisticsResult result = new ExtraWorkStatisticsResult(jo.optString("code"));
				result.setWorkHours(jo.optDouble("workhours", 0d));
				result.setNonWorkHours(jo.optDouble("nonworkhours", 0d));
				result.setWorkMealCount(jo.optInt("workmealcount"));
				result.setNonWorkLunchCount(jo.optInt("nonworklunchlcount"));
				result.setNonWorkDinnerCount(jo.optInt("nonworkdinnercount"));
				list.add(result);
			}
		}
		return list;
	}
	@Override
	public void addAdoptExtWorkInfo(AdoptExtWorkInfo adoptExtWorkInfo) throws DakaErrorException {
		JSONObject result;
		try{
			JSONObject request = new JSONObject();
			request.put("code", adoptExtWorkInfo.getCode());//人员代码
			request.put("starttime", adoptExtWorkInfo.getStartTime());//加班开始时间
			request.put("finishtime", adoptExtWorkInfo.getFinishTime());//加班结束时间
			request.put("createtime", adoptExtWorkInfo.getCreateTime());//加班申请时间
			request.put("hours", adoptExtWorkInfo.getHours());//加班时长，小时数
			request.put("type", adoptExtWorkInfo.getType());//加班类型
			request.put("reason", adoptExtWorkInfo.getReason());//加班原因
			
			JSONArray ja_staff = new JSONArray();
			// Null staff or auditor lists are sent as empty arrays.
			if (adoptExtWorkInfo.getStaffs() != null) {
				for (String staffCode : adoptExtWorkInfo.getStaffs()) {
					ja_staff.put(staffCode);
				}
			}
			request.put("staffs", ja_staff);//人员CODE数组
			
			JSONArray ja_auditor = new JSONArray();
			if (adoptExtWorkInfo.getAuditors() != null) {
				List<AuditorInfo> auditors = adoptExtWorkInfo.getAuditors();
				for (AuditorInfo auditor : auditors) {
					JSONObject jo = new JSONObject();
					jo.put("code", auditor.code);//审批人CODE
					jo.put("audittime", auditor.auditTime);//审批时间
					jo.put("response", auditor.response);//审批回复
					ja_auditor.put(jo);
				}
			}
			request.put("auditrecords", ja_auditor);//审批记录

			result = HttpUtil.post(AddAdoptExtWorkPath, request);
		
		} catch (Exception e) {
			throw new DakaErrorException(-1, e.getMessage(), e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(0 != retcode){
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	
	/**
	 * Failures here are never thrown. The stack trace is printed and the result object is still
	 * returned. If the failure happened before the lists were set, they stay at the object's
	 * defaults, so callers cannot tell an error from an empty report.
	 */
	@Override
	public MinHaiAttendanceReportResult getMinHaiAttendanceReports(List<String> staffCodes,long startTime,long finishTime) throws DakaErrorException {
		MinHaiAttendanceReportResult AttendanceReportResult = new MinHaiAttendanceReportResult();
		List<MinHaiAttendanceReport> reportList = new ArrayList<MinHaiAttendanceReport>();
		try {
			JSONObject request = new JSONObject();
			JSONArray staffCodeArr = new JSONArray();
			for(String code:staffCodes){
				staffCodeArr.put(code);
			}
			request.put("codelist", staffCodeArr);
			// As with queryAttendanceReport, a time of 0 means the key is omitted.
			if(startTime != 0){
				request.put("starttime", startTime);
			}
			if(finishTime != 0){
				request.put("finishtime", finishTime);
			}
			JSONObject result = HttpUtil.post(QueryMinHaiAttendancePath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if(0 == retcode) {
				JSONArray relustList = result.optJSONArray("list");
				for(int j=0; j<relustList.length(); j++) {
					MinHaiAttendanceReport report = new MinHaiAttendanceReport();
					JSONObject json = relustList.getJSONObject(j);
					report.setCode(json.optString("code"));
					report.setAttendanceRules(json.optInt("attendance_rules"));
					report.setMissCheckCount(json.optInt("miss_cardnums"));//漏卡次数
					report.setLateMinutes(json.optInt("latetimes_minutes"));//迟到时长(分钟)
					report.setEarlyMinutes(json.optInt("earlytimes_minutes"));//早退时长(分钟)
					report.setAbsenteeismHours(json.optDouble(" absenteeism_minutes"));//旷工时长
					report.setRealityWorkHours(json.optDouble(" realityworkhours"));//实际工作时长(小时)
					report.setNeedWorkHoursForRule(json.optDouble(" needWorkhoursforrule"));//考勤规则需工作时长(小时)
					report.setNeedWorkHoursForSchedule(json.optDouble(" needworkhoursforschedule"));//排班需工作时长(小时)
					JSONArray leaveArr = json.optJSONArray("leavelist");
					List<LeaverResultInfo> leaveList = new ArrayList<LeaverResultInfo>();
					// A missing "leavelist" makes length() throw. The catch below swallows that,
					// so the report list is returned with no lists set.
					for(int k=0;k<leaveArr.length(); k++){
						LeaverResultInfo info = new LeaverResultInfo();
						info.setName(leaveArr.getJSONObject(k).optString("name"));//假期名称
						info.setDays(leaveArr.getJSONObject(k).optDouble("days"));//天
						info.setHours(leaveArr.getJSONObject(k).optDouble("hours"));//小时
						leaveList.add(info);
					}
					report.setLeaveList(leaveList);
						
					reportList.add(report);
				}
				// Missing or empty "failstaff" yields an empty list.
				JSONArray failStaffs = result.optJSONArray("failstaff");
				List<String> failStaffList = new ArrayList<String>();
				if(failStaffs != null && failStaffs.length() > 0) {
					for(int i=0;i<failStaffs.length();i++){
						failStaffList.add(failStaffs.getString(i));
					}
				}
				AttendanceReportResult.setAttendanceReportList(reportList);
				AttendanceReportResult.setFailStaffList(failStaffList);
		
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return AttendanceReportResult;
	}
	
}
