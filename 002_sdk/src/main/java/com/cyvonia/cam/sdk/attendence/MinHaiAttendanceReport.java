/*
 * Holds one staff member's monthly figures for the second report format. These are the
 * missed-punch count, late and early minutes, absent and actually worked hours, two required-hours
 * totals, the rule type (0, 1 or 2) and a list of leave entries. Like AttendanceReport it is a
 * plain bean with no derived values. It is gathered by its result wrapper, which the interface's
 * monthly report query returns.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.List;

public class MinHaiAttendanceReport {
	/**
	 * 用户code
	 */
	 private String code;
	 /**
	  * 当月漏打卡次数  -  剔除请假，旷工时间
	  */
	 private int missCheckCount; 
	 /**
	  * 当前迟到分钟数
	  */
	 private int lateMinutes;
	 /**
	  * 当前早退分钟数
	  */
	 private int earlyMinutes;
	 /**
	  * 当月旷工小时数
	  */
	 private double absenteeismHours;
	 /**
	  * 当月正常打卡工作（包括出差，调休产生的正常工作，凌晨以后的晚打卡以第二天算，如8月2日 凌晨2点签退，算8月1日数据）
	  */
	 private double realityWorkHours;

	 /**
	  * 该月应上班总时长（对应考勤报表的应出勤，日卡不算周末，按天算，且休假不扣除）
	  */
	 private double needWorkHoursForRule;
	 /**
	  * 该月应上班总时长-对应排班，有排班的时候，扣除周末
	  */
	 private double  needWorkHoursForSchedule;
	 /**
	  * 考勤制度 0-固定班制 1-排班制 2-自由上班
	  */
	 private int attendanceRules;
	 /**
	  * 上月请假数据，以天为单位，谁的请假天数，以小数位显示
	  */
	 private List<LeaveInfo> leaveList;
	 
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getMissCheckCount() {
		return missCheckCount;
	}
	public void setMissCheckCount(int missCheckCount) {
		this.missCheckCount = missCheckCount;
	}
	/**
	 * Late and early totals are whole minutes (int), while absence and worked time are double
	 * hours. A caller mixing them must convert units; for example, 90 late minutes is 1.5 hours.
	 */
	public int getLateMinutes() {
		return lateMinutes;
	}
	public void setLateMinutes(int lateMinutes) {
		this.lateMinutes = lateMinutes;
	}
	public int getAttendanceRules() {
		return attendanceRules;
	}
	public void setAttendanceRules(int attendanceRules) {
		this.attendanceRules = attendanceRules;
	}
	/**
	 * leaveList is not created in any constructor, unlike the list fields of AttendanceReport. So
	 * this returns null until setLeaveList is called.
	 */
	public List<LeaveInfo> getLeaveList() {
		return leaveList;
	}
	public void setLeaveList(List<LeaveInfo> leaveList) {
		this.leaveList = leaveList;
	}
	public int getEarlyMinutes() {
		return earlyMinutes;
	}
	public void setEarlyMinutes(int earlyMinutes) {
		this.earlyMinutes = earlyMinutes;
	}
	public double getAbsenteeismHours() {
		return absenteeismHours;
	}
	public void setAbsenteeismHours(double absenteeismHours) {
		this.absenteeismHours = absenteeismHours;
	}
	public double getRealityWorkHours() {
		return realityWorkHours;
	}
	public void setRealityWorkHours(double realityWorkHours) {
		this.realityWorkHours = realityWorkHours;
	}
	public double getNeedWorkHoursForRule() {
		return needWorkHoursForRule;
	}
	public void setNeedWorkHoursForRule(double needWorkHoursForRule) {
		this.needWorkHoursForRule = needWorkHoursForRule;
	}
	public double getNeedWorkHoursForSchedule() {
		return needWorkHoursForSchedule;
	}
	public void setNeedWorkHoursForSchedule(double needWorkHoursForSchedule) {
		this.needWorkHoursForSchedule = needWorkHoursForSchedule;
	}
	 
	 
}
