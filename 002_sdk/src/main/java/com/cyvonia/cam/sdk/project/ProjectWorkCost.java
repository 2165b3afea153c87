/*
 * Mutable bean for one project's totals: its code, hours as a double and days as a double, so
 * fractional days can be held. StaffProjectWorkCost groups lists of these per staff member.
 */
package com.cyvonia.cam.sdk.project;

/**
 * 项目工作花费
 */
public class ProjectWorkCost {
	private String projectCode;// 项目编码
	private double workhours;// 项目工时
	private double workday;// 项目工作天数

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public double getWorkhours() {
		return workhours;
	}

	public void setWorkhours(double workhours) {
		this.workhours = workhours;
	}

	public double getWorkday() {
		return workday;
	}

	public void setWorkday(double workday) {
		this.workday = workday;
	}

}
