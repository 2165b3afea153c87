/*
 * Describes one clock-in event for a staff member and how it was reviewed. It holds the raw punch
 * (time, situation, abnormal adjustment and description) and the review outcome (audited flag,
 * result, adjustment, time, memo, auditor code and name). It also holds which kind of punch it
 * was. queryAttendenceRecord returns a list of these records. All state is plain fields set
 * through setters, and nothing is checked or derived.
 */
package com.cyvonia.cam.sdk.attendence;

public class AttendanceRecord {
    /**
     *员工code
     */
    private String staffCode;
    /**
     *部门code
     */
    private String deptCode;
    /**
     * 规则名称
     */
    private String ruleName;
    /**
     * 实际打卡时间
     */
    private long attendanceTime;
    /**
     * 实际打卡情况
     */
    private String situation;
    /**
     *异常加减值
     */
    private int abnormalValue;
    /**
     *异常描述
     */
    private String describe;
    /**
     * 是否审核 true：是  false:否
     */
    private boolean audited;
    /**
     * 审核结果
     */
    private String checkResult;
    /**
     * 审核加减值
     */
    private int checkValue;
    /**
     * 审核时间
     */
    private long checkTime;
    
    /** 审核备注 */
    private String checkMemo;
    
	/**
     *审核人code
     */
    private String auditorCode;
    /**
     * 审核人姓名
     */
    private String auditorName;
    
    /**
     * Stays null until setAttendanceType is called, since an enum field has no usable default the
     * way the primitive fields do.
     */
    private AttendanceType attendanceType;
	
    public String getStaffCode() {
        return staffCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public long getAttendanceTime() {
        return attendanceTime;
    }

    public String getSituation() {
        return situation;
    }

    /**
     * An int that may be negative, since the field comment describes a plus-or-minus adjustment.
     * checkValue works the same way for the review step.
     */
    public int getAbnormalValue() {
        return abnormalValue;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * False by default, so a record built without setAudited reads as not reviewed. In that case
     * checkResult, checkValue and checkTime keep their defaults of null, 0 and 0.
     */
    public boolean isAudited() {
        return audited;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public int getCheckValue() {
        return checkValue;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setAttendanceTime(long attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public void setAbnormalValue(int abnormalValue) {
        this.abnormalValue = abnormalValue;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAudited(boolean audited) {
        this.audited = audited;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckValue(int checkValue) {
        this.checkValue = checkValue;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * @return the auditorCode
     */
    public String getAuditorCode() {
        return auditorCode;
    }

    /**
     * @param auditorCode
     *            the auditorCode to set
     */
    public void setAuditorCode(String auditorCode) {
        this.auditorCode = auditorCode;
    }

    /**
     * @return the auditorName
     */
    public String getAuditorName() {
        return auditorName;
    }

    /**
     * @param auditorName
     *            the auditorName to set
     */
    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    /**
     * Text is converted through valueOf, which matches constant names exactly, case included. For
     * example, "CHECKIN" maps to CHECKIN, while any other spelling throws
     * IllegalArgumentException.
     */
    public static enum AttendanceType {
        // 日卡
        DAY,
        // 签到
        CHECKIN,
        // 签退
        CHECKOUT,
        // 午休签到
        LUNCHBREAKCHECKIN,
        // 午休签退
        LUNCHBREAKCHECKOUT;
    }

    /**
     * @return the attendanceType
     */
    public final AttendanceType getAttendanceType() {
        // This accessor pair is final, so a subclass cannot override how the punch kind is read or
        // stored.
        return attendanceType;
    }

    /**
     * @param attendanceType
     *            the attendanceType to set
     */
    public final void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }
    
    public static void main(String[] args) {
        System.out.println(AttendanceType.valueOf("checkin"));
    }

	public String getCheckMemo() {
		return checkMemo;
	}

	public void setCheckMemo(String checkMemo) {
		this.checkMemo = checkMemo;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

}
