/*
 * Pairs a welfare id with its name; the id has a setter, but the name is set only through the
 * two-argument constructor.
 */
package com.cyvonia.cam.sdk.welfare;

/**
 * 福利类型信息
 *
 */
public class WelfareType {
	
	private String welfareid; //福利编号
	private String welfarename; //福利名称
	
	public WelfareType() {
		super();
	}
	
	public WelfareType(String welfareid, String welfarename) {
		super();
		this.welfareid = welfareid;
		this.welfarename = welfarename;
	}

	public void setWelfareid(String welfareid) {
		this.welfareid = welfareid;
	}
	
	public String getWelfareid() {
		return welfareid;
	}
	
	public String getWelfarename() {
		return welfarename;
	}
	
}
