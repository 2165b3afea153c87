/*
 * Holds the query for an overtime statistics request. The staff code and the millisecond span are
 * final and set only through the constructor. The three optional clock times are strings that stay
 * null unless set, for example "18:00" for the work-out time in the attendance test.
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 加班统计查询条件；三个时间点可不设置
 */
public class ExtWorkReqInfo {
	/** 用户的code */
	private final String code;
	/** 开始时间 */
	private final long startTime;
	/** 结束时间 */
	private final long finishTime;
	/** 下班时间 */
	private String workOutTime;
	/** 非工作日午餐时间 */
	private String nonWorkLunchTime;
	/** 非工作日晚餐时间 */
	private String nonWokrDinnerTime;

	/**
	 * The constructor does not check that startTime comes before finishTime, and it does not check
	 * that code is non-null.
	 */
	public ExtWorkReqInfo(String code, long startTime, long finishTime) {
		this.code = code;
		this.startTime = startTime;
		this.finishTime = finishTime;
	}

	public String getCode() {
		return code;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public String getWorkOutTime() {
		return workOutTime;
	}

	public void setWorkOutTime(String workOutTime) {
		this.workOutTime = workOutTime;
	}

	public String getNonWorkLunchTime() {
		return nonWorkLunchTime;
	}

	public void setNonWorkLunchTime(String nonWorkLunchTime) {
		this.nonWorkLunchTime = nonWorkLunchTime;
	}

	public String getNonWokrDinnerTime() {
		return nonWokrDinnerTime;
	}

	public void setNonWokrDinnerTime(String nonWokrDinnerTime) {
		this.nonWokrDinnerTime = nonWokrDinnerTime;
	}
}
