/*
 * Holds one staff member's attendance result for a single day. In the attendance test, two days of
 * checks give two of these in day order, with results "normal" and then "misscheck".
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 考勤结果
 */
public class Attendence {
	/** 人员代码 */
	private String staffCode;
	/** 日期，毫秒数 */
	private long time;
	/** 打卡状态 */
	private String result;

	public String getStaffCode() {
		return staffCode;
	}

	public void setStaffCode(String staffCode) {
		this.staffCode = staffCode;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
