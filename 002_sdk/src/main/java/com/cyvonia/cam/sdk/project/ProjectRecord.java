/*
 * Mutable bean for one project entry: the project code, hours worked, a date held as a long, an
 * int fill-in state and a content code. It holds no logic. Each getter returns what its setter
 * stored, and unset fields keep Java defaults: null, 0 or 0.0.
 */
package com.cyvonia.cam.sdk.project;

/**
 * 项目记录
 */
public class ProjectRecord {
	private String projectCode;// 项目编码
	private double workHours;// 工时
	private long workDate;// 时间
	private int state;// 填写状态
	private String contentCode;// 内容编码

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}


	public double getWorkHours() {
		return workHours;
	}

	public void setWorkHours(double workHours) {
		this.workHours = workHours;
	}

	public long getWorkDate() {
		return workDate;
	}

	public void setWorkDate(long workDate) {
		this.workDate = workDate;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}
}
