/*
 * Pairs the monthly reports that were built with the codes of staff whose data could not be
 * fetched. The constructor starts both as empty lists, so neither getter returns null unless a
 * setter was given null.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

public class MinHaiAttendanceReportResult {
      /**
       * 考勤对象列表
       */
 private List<MinHaiAttendanceReport> attendanceReports;
 
 /**
  * 获取数据失败的人员名单
  */
 private List<String> failStaffList;

 public MinHaiAttendanceReportResult() {
     attendanceReports = new ArrayList<MinHaiAttendanceReport>();
     this.failStaffList = new ArrayList<String>();
 }

public List<MinHaiAttendanceReport> getAttendanceReports() {
	return attendanceReports;
}

/**
 * This setter is named setAttendanceReportList, while the getter is getAttendanceReports, so
 * bean-based tools see two separate properties.
 */
public void setAttendanceReportList(List<MinHaiAttendanceReport> attendanceReports) {
	this.attendanceReports = attendanceReports;
}

public List<String> getFailStaffList() {
	return failStaffList;
}

public void setFailStaffList(List<String> failStaffList) {
	this.failStaffList = failStaffList;
}
 
 
 
}
