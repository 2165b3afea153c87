/*
 * Holds the immutable query for a leave duration request: staff code, leave type code and a
 * millisecond span. The constructor does no checking; in the test, the service refuses a span
 * ending before it starts with code 1.
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 请假时长查询条件
 */
public class LeaveReqTimeInfo {
	/** 用户的code */
	private final String code;
	/** 请假类型的CODE */
	private final String leaveType;
	/** 请假开始时间 */
	private final long startTime;
	/** 请假结束时间 */
	private final long finishTime;

	/**
	 * The parameters are stored in this order, so the two time arguments must not be swapped.
	 */
	public LeaveReqTimeInfo(String code, String leaveType, long startTime, long finishTime) {
		this.code = code;
		this.leaveType = leaveType;
		this.startTime = startTime;
		this.finishTime = finishTime;
	}

	public String getCode() {
		return code;
	}

	public String getLeaveType() {
		return leaveType;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getFinishTime() {
		return finishTime;
	}
}
