package com.cyvonia.cam.sdk.attendence;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

/**
 * Time parameters are long values; the shown code gives them no unit and no range check.
 */
public interface AttendenceManage {
	/**
	 * 查询考勤结果，用于考勤数量
	 * 
	 * @param startTime
	 * @param finishTime
	 * @param orderBy
	 * @param limit
	 * @return
	 * @throws DakaErrorException
	 */
	public List<Attendence> queryAttendence(long startTime, long finishTime, String orderBy, int limit)
			throws DakaErrorException;

	/**
	 * 添加考勤记录
	 * 
	 * @param checkRecord
	 * @return
	 * @throws DakaErrorException
	 */
	public List<ErrorMsg> addCheckRecord(List<CheckRecord> checkRecord) throws DakaErrorException;

	/**
	 * 导出考勤报表
	 * 
	 * @param staffList
	 * @param startDate
	 * @param finishDate
	 * @param situation
	 * @param abnormalDay
	 * @param attendanceTime
	 * @return
	 * @throws DakaErrorException
	 */
	public AttendanceReportResult queryAttendanceReport(List<String> staffList, long startDate, long finishDate,
			String situation, String abnormalDay, String attendanceTime) throws DakaErrorException;

	/**
	 * 查询考勤记录
	 * 
	 * @param startTime
	 * @param finishTime
	 * @param keyWord
	 * @return
	 * @throws DakaErrorException
	 */
	public List<AttendanceRecord> queryAttendenceRecord(long startTime, long finishTime, String keyWord)
			throws DakaErrorException;

	/**
	 * 查询补卡记录 keyWord 关键字，包括补卡人，地址关键字
	 * 
	 * @param startTime
	 * @param finishTime
	 * @param keyWord
	 * @return
	 * @throws DakaErrorException
	 */
	public List<CheckRecord> queryCheckRecord(long startTime, long finishTime, String keyWord) throws DakaErrorException;

	/**添加请假报备*/
	public void addAdoptLeaveInfo(AdoptLeaveInfo leaveInfo) throws DakaErrorException;

	/**添加出差记录*/
	public void addBusinessTravelInfo(BusinessTravelInfo businessTravelInfo) throws DakaErrorException;

	/**添加加班信息*/
	public void addAdoptExtWorkInfo(AdoptExtWorkInfo workInfo) throws DakaErrorException;

	/**获取请假时长*/
	public LeaveReqTimeResult getLeaveReqTime(LeaveReqTimeInfo leaveReqTimeInfo) throws DakaErrorException;

	/**传入用户信息和加班信息，返回用户的加班统计数据*/
	public List<ExtraWorkStatisticsResult> getExtraWorkStatistics(ExtWorkReqInfo extWorkReqInfo) throws DakaErrorException;
	/**考勤报表*/
	public MinHaiAttendanceReportResult  getMinHaiAttendanceReports(List<String> staffCodes,long startDate,long finishDate)throws DakaErrorException;
}
