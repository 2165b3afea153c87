/*
 * Holds one leave category's usage for a report: its name, whether it is paid, and two pairs of
 * day and hour totals, one plain and one marked in-work. Nothing here links the two pairs.
 */
package com.cyvonia.cam.sdk.attendence;

public class LeaveInfo {
	/**假别名称*/
     private String name;
     /**是否带薪*/
     private boolean isWelfare;
     /**天数*/
     private double days;
     /**小时*/
     private double hours;
     
     private double daysInWork;
     
     private double hoursInWork;
     
     
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The field is named isWelfare, but the accessors are isWelfare and setWelfare, so bean tools
	 * see the property as welfare.
	 */
	public boolean isWelfare() {
		return isWelfare;
	}
	public void setWelfare(boolean isWelfare) {
		this.isWelfare = isWelfare;
	}
	public double getDays() {
		return days;
	}
	public void setDays(double days) {
		this.days = days;
	}
	public double getHours() {
		return hours;
	}
	public void setHours(double hours) {
		this.hours = hours;
	}
	
	public double getDaysInWork() {
		return daysInWork;
	}
	public void setDaysInWork(double daysInWork) {
		this.daysInWork = daysInWork;
	}
	public double getHoursInWork() {
		return hoursInWork;
	}
	public void setHoursInWork(double hoursInWork) {
		this.hoursInWork = hoursInWork;
	}

}
