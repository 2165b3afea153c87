package com.cyvonia.cam.sdk.attendence;

/**
 * 请假时长结果
 */
public class LeaveReqTimeResult {
	/** 用户的code */
	public final String code;
	/** 天 */
	public final double days;
	/** 小时 */
	public final double hours;
	/** 工作时长 */
	public final double workHours;

	/**
	 * @param code
	 *            用户的code
	 * @param days
	 *            天
	 * @param hours
	 *            小时
	 * @param workHours
	 *            工作时长
	 */
	public LeaveReqTimeResult(String code, double days, double hours, double workHours) {
		this.code = code;
		this.days = days;
		this.hours = hours;
		this.workHours = workHours;
	}

}
