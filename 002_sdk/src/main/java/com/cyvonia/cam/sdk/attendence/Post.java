/*
 * Holds one post's work totals in a project report: name, count, minutes, overtime and holiday
 * days. Count is a double here, unlike the int count in AbnormalAttendance, so fractional counts
 * can be held.
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 项目岗位工时
 */
public class Post {
	/** 岗位名称 */
	private String name;
	/** 次数 */
	private double count;
	/** 时长(分钟) */
	private long minutes;
	/** 加班时长 */
	private long overtime;
	/** 节假日天数 */
	private int holidaynum;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getCount() {
		return count;
	}

	public void setCount(double count) {
		this.count = count;
	}

	public long getMinutes() {
		return minutes;
	}

	public void setMinutes(long minutes) {
		this.minutes = minutes;
	}

	public long getOvertime() {
		return overtime;
	}

	public void setOvertime(long overtime) {
		this.overtime = overtime;
	}

	public int getHolidaynum() {
		return holidaynum;
	}

	public void setHolidaynum(int holidaynum) {
		this.holidaynum = holidaynum;
	}
}
