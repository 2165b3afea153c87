/*
 * Holds one kind of abnormal attendance within a report, namely its type, how often it happened
 * and its total minutes; the attendance test reads type "misscheck" with count 1 here.
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 异常考勤
 */
public class AbnormalAttendance {
	/** 异常类型 */
	private String type;
	/** 次数 */
	private int count;
	/** 时长(分钟) */
	private long minutes;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getMinutes() {
		return minutes;
	}

	public void setMinutes(long minutes) {
		this.minutes = minutes;
	}
}
