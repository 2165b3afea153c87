/*
 * Holds one leave request as a mutable bean: its type code and name, length in days and hours,
 * start and finish times, reason and creation time. It also holds a list of auditors that grows
 * one entry at a time. This is the argument taken by addAdoptLeaveInfo on the attendance
 * interface.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

public class AdoptLeaveInfo {
	 /** 类型对应的编码 */
	 private String code;
	 /** 类型 */
	 private String leaveType;
	 /** 天 */
	 private double days;
	 /** 小时 */
	 private double hours;
	 /** 开始时间 */
	 private long startTime;
	 /** 结束时间 */
	 private long finishTime;
	 /** 事由 */
	 private String reason;
	 /** 创建时间 */
	 private long createTime;
	 /** 审核人 */
	 private List<AuditorInfo> auditors;

	public String getCode() {
		return code;
	}

	public String getLeaveType() {
		return leaveType;
	}

	public double getDays() {
		return days;
	}

	public double getHours() {
		return hours;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public String getReason() {
		return reason;
	}

	public long getCreateTime() {
		return createTime;
	}
	
	/**
	 * Returns null until addAuditor has run at least once. After that it returns the live internal
	 * list, so callers must null-check it, and any change they make alters this object.
	 */
	public List<AuditorInfo> getAuditors() {
		return auditors;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLeaveType(String type) {
		this.leaveType = type;
	}

	public void setDays(double days) {
		this.days = days;
	}

	public void setHours(double hours) {
		this.hours = hours;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * Creates the list on first use. There is no setter for the whole list, so this is the only
	 * way to fill it.
	 */
	public void addAuditor(AuditorInfo auditor) {
		if (auditors == null) {
			auditors = new ArrayList<AuditorInfo>();
		}
		auditors.add(auditor);
	}
}
