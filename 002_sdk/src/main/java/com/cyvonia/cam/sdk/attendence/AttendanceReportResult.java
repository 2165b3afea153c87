/*
 * Pairs the reports that were built with the codes of staff whose data could not be fetched. The
 * constructor starts both as empty lists, so neither getter returns null unless a setter was given
 * null.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

public class AttendanceReportResult {
    /**
     * 考勤对象列表
     */
 private List<AttendanceReport> attendanceReports;
 
 /**
  * 获取数据失败的人员名单
  */
 private List<String> failStaffList;

 public AttendanceReportResult() {
     attendanceReports = new ArrayList<AttendanceReport>();
     this.failStaffList = new ArrayList<String>();
 }

public List<AttendanceReport> getAttendanceReports() {
	return attendanceReports;
}

/**
 * This setter is named setAttendanceReportList, while the getter is getAttendanceReports, so
 * bean-based tools treat them as two different properties.
 */
public void setAttendanceReportList(List<AttendanceReport> attendanceReports) {
	this.attendanceReports = attendanceReports;
}

public List<String> getFailStaffList() {
	return failStaffList;
}

public void setFailStaffList(List<String> failStaffList) {
	this.failStaffList = failStaffList;
}
 
 
 
}
