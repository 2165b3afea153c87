/*
 * Holds one clock-in or clock-out entry: the staff code, the millisecond time, an int check type,
 * a remark and a location. In the attendance test, types 3 and 4 come back as lunch-break check-in
 * and check-out records, and type 0 comes back as a whole-day record.
 */
package com.cyvonia.cam.sdk.attendence;

import com.cyvonia.cam.sdk.project.Location;

/**
 * 打卡记录
 */
public class CheckRecord {
	/** 人员代码 */
	private String code;
	/** 打卡时间 */
	private long time;
	/** 打卡类型 */
	private int checkType;
	/** 备注 */
	private String remark;
	/** 打卡位置 */
	private Location location;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * The attendance test never sets a location, so this may stay null on records that are sent
	 * and on records that are read back.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
}
