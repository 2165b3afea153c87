/*
 * Mutable bean for one entry of getAllProjectWork's result: a date as a long, a double amount of
 * work, an int status and a flag for exceeding. It holds no logic, and unset fields keep Java
 * defaults.
 */
package com.cyvonia.cam.sdk.project;

/**
 * 项目工作
 */
public class ProjectWork {
	private long workdate;//日期
	private double projectworkcount;//工作时间
	private int status;//工作状态  
	private boolean isexceed;//是否超出

	public long getWorkdate() {
		return workdate;
	}

	public void setWorkdate(long workdate) {
		this.workdate = workdate;
	}

	public double getProjectworkcount() {
		return projectworkcount;
	}

	public void setProjectworkcount(double projectworkcount) {
		this.projectworkcount = projectworkcount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isIsexceed() {
		return isexceed;
	}

	public void setIsexceed(boolean isexceed) {
		this.isexceed = isexceed;
	}
	
}
