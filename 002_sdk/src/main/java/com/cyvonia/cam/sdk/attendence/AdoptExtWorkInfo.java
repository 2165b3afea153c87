/*
 * Holds one approved overtime filing that AttendenceManage.addAdoptExtWorkInfo sends to the
 * service. It stores the applicant, the time span, the hours, an int type, a reason, the staff who
 * worked and the auditors. Nothing here derives hours from startTime and finishTime, so callers
 * set both. The attendance test sets finishTime to start plus hours, so the two agree.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班记录
 */
public class AdoptExtWorkInfo {
	/** 申请人的code */
	private String code;
	/** 开始时间 */
	private long startTime;
	/** 结束时间 */
	private long finishTime;
	/** 创建时间 */
	private long createTime;
	/** 加班时长，小时数 */
	private double hours;
	/** 加班类型 */
	private int type;
	/** 事由 */
	private String reason;
	/** 加班人员的code */
	private List<String> staffs;
	/** 审核人 */
	private List<AuditorInfo> auditors;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public double getHours() {
		return hours;
	}

	public void setHours(double hours) {
		this.hours = hours;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Returns the list exactly as it was passed to setStaffs; it is null until that setter runs.
	 */
	public List<String> getStaffs() {
		return staffs;
	}

	public void setStaffs(List<String> staffs) {
		this.staffs = staffs;
	}

	public List<AuditorInfo> getAuditors() {
		return auditors;
	}

	/**
	 * Creates the list on the first call, so getAuditors returns null until an auditor has been
	 * added; each call appends, and duplicates are kept.
	 */
	public void addAuditor(AuditorInfo auditor) {
		if (auditors == null) {
			auditors = new ArrayList<AuditorInfo>();
		}
		auditors.add(auditor);
	}
}
