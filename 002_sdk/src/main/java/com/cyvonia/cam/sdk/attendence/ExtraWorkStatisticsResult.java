package com.cyvonia.cam.sdk.attendence;

/**
 * 用户的加班统计信息
 */
public class ExtraWorkStatisticsResult {
	/** 用户的code */
	public final String staffCode;
	/** 工作日加班时长 */
	private double workHours;
	/** 非工作日加班时长 */
	private double nonWorkHours;
	/** 工作日加班餐补次数 */
	private int workMealCount;
	/** 非工作午餐餐补次数 */
	private int nonWorkLunchCount;
	/** 非工作晚餐餐补次数 */
	private int nonWorkDinnerCount;
	
	/**
	 * A null staffCode is accepted and kept as is.
	 */
	public ExtraWorkStatisticsResult(String staffCode) {
		this.staffCode = staffCode;
	}

	/**
	 * @return the staffCode
	 */
	public String getStaffCode() {
		return staffCode;
	}
	
	/**
	 * @return the workHours
	 */
	public double getWorkHours() {
		return workHours;
	}

	/**
	 * @return the nonWorkHours
	 */
	public double getNonWorkHours() {
		return nonWorkHours;
	}

	/**
	 * @return the workMealCount
	 */
	public int getWorkMealCount() {
		return workMealCount;
	}

	/**
	 * @return the nonWorkLunchCount
	 */
	public int getNonWorkLunchCount() {
		return nonWorkLunchCount;
	}

	/**
	 * @return the nonWorkDinnerCount
	 */
	public int getNonWorkDinnerCount() {
		return nonWorkDinnerCount;
	}

	/**
	 * 设置工作日加班时长
	 * @param workHours
	 *            the workHours to set
	 */
	public void setWorkHours(double workHours) {
		this.workHours = workHours;
	}

	/**
	 * 设置非工作日加班时长
	 * @param nonWorkHours
	 *            the nonWorkHours to set
	 */
	public void setNonWorkHours(double nonWorkHours) {
		this.nonWorkHours = nonWorkHours;
	}

	/**
	 * 工作日加班餐补
	 * @param workMealCount
	 *            the workMealCount to set
	 */
	public void setWorkMealCount(int workMealCount) {
		this.workMealCount = workMealCount;
	}

	/**
	 * 非工作日午餐餐补
	 * @param nonWorkLunchCount
	 *            the nonWorkLunchCount to set
	 */
	public void setNonWorkLunchCount(int nonWorkLunchCount) {
		this.nonWorkLunchCount = nonWorkLunchCount;
	}

	/**
	 * 非工作日晚餐餐补
	 * @param nonWorkDinnerCount
	 *            the nonWorkDinnerCount to set
	 */
	public void setNonWorkDinnerCount(int nonWorkDinnerCount) {
		this.nonWorkDinnerCount = nonWorkDinnerCount;
	}

}
