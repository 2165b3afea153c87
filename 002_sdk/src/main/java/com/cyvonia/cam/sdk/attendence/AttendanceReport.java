/*
 * Carries one staff member's attendance summary for a reporting period. It holds day counts under
 * the applicable rule, extra-work and remaining rest balances, and three lists that break the
 * figures down into leave taken, abnormal punches and scheduled project hours. The constructor
 * starts every list empty, and setters then replace fields wholesale. No value is computed or
 * cross-checked here. Instances are collected in AttendanceReportResult.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

public class AttendanceReport {
   /**
    * 员工的标示
    */
   private String code;
   /**
    *规则类型 0-固定班制、1-排班制
    */
   private int ruleType;
   /**
    * 班次名称
    */
   private String ruleName;
   /**
    * 工作天数
    */
   private int workDays;
   /**
    *应出勤天数
    */
   private   int needWorkDays;
   /**
    *所有需要的出勤天数
	   排班制和XXX月之间的日期天数
    */
   private   int allNeedWorkDays;
   /**
    *额外工作日
    */
   private double extraWorkDays;
   /**
    *剩余调休天数
    */
   private int restExtraWorkDays;
   /**
    *剩余假日（期初+期间调休产生+期间历史余额+期间休假产生-期间休假使用）
    */
   private double  remindRestDays;
   /**
    *请假占用
    */
   private List<LeaveInfo> leaveinfos;
   /**
    * 异常考勤
    */
   private List<AbnormalAttendance> abnormalattendances;
	
   /**
    * 排班项目工时
    */
   private List<ProjectTimeKeep> projects;
   

/**
 * Creating the lists here means a fresh report's getters return an empty list rather than null, so
 * callers can add to them directly. Passing null to a setter undoes that.
 */
public AttendanceReport(){
	   this.leaveinfos = new ArrayList<LeaveInfo>();
	   this.abnormalattendances = new ArrayList<AbnormalAttendance>();
	   this.projects = new ArrayList<ProjectTimeKeep>();
   }

public String getCode() {
	return code;
}

public void setCode(String code) {
	this.code = code;
}

public int getRuleType() {
	return ruleType;
}

public void setRuleType(int ruleType) {
	this.ruleType = ruleType;
}

public String getRuleName() {
	return ruleName;
}

public void setRuleName(String ruleName) {
	this.ruleName = ruleName;
}

public int getWorkDays() {
	return workDays;
}

public void setWorkDays(int workDays) {
	this.workDays = workDays;
}

public int getNeedWorkDays() {
	return needWorkDays;
}

public void setNeedWorkDays(int needWorkDays) {
	this.needWorkDays = needWorkDays;
}

public List<LeaveInfo> getLeaveinfos() {
	return leaveinfos;
}

/**
 * Stores the caller's list itself, not a copy, so later changes to that list show up here.
 */
public void setLeaveinfos(List<LeaveInfo> leaveinfos) {
	this.leaveinfos = leaveinfos;
}

public List<AbnormalAttendance> getAbnormalattendances() {
	return abnormalattendances;
}

public void setAbnormalattendances(List<AbnormalAttendance> abnormalattendances) {
	this.abnormalattendances = abnormalattendances;
}

public List<ProjectTimeKeep> getProjects() {
	return projects;
}

public void setProjects(List<ProjectTimeKeep> projects) {
	this.projects = projects;
}

public int getAllNeedWorkDays() {
	return allNeedWorkDays;
}

public void setAllNeedWorkDays(int allNeedWorkDays) {
	this.allNeedWorkDays = allNeedWorkDays;
}

public double getExtraWorkDays() {
	return extraWorkDays;
}

public void setExtraWorkDays(double extraWorkDays) {
	this.extraWorkDays = extraWorkDays;
}

/**
 * Kept as whole days (int), while extraWorkDays is a double, so a half day of extra work has no
 * exact counterpart in this balance.
 */
public int getRestExtraWorkDays() {
	return restExtraWorkDays;
}

public void setRestExtraWorkDays(int restExtraWorkDays) {
	this.restExtraWorkDays = restExtraWorkDays;
}

public double getRemindRestDays() {
	return remindRestDays;
}

public void setRemindRestDays(double remindRestDays) {
	this.remindRestDays = remindRestDays;
}
   
   
   
}
