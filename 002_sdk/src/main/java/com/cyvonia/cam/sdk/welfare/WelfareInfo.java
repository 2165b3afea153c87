/*
 * Adds a days amount to a WelfareType; days stays 0 until setDays is called.
 */
package com.cyvonia.cam.sdk.welfare;

/**
 * 员工福利信息
 *
 */
public class WelfareInfo extends WelfareType{
	
	private double days; //福利时间

	public WelfareInfo() {
		super();
	}
	
	public WelfareInfo(String welfareid, String welfarename) {
		super(welfareid, welfarename);
	}
	
	public double getDays() {
		return days;
	}

	public void setDays(double days) {
		this.days = days;
	}
	
}
