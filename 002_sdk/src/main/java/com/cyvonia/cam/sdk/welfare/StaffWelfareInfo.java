/*
 * Holds one staff member's welfare entries, as a staff code plus a list of WelfareInfo. It serves
 * as both the query result and the update input of the welfare manager.
 */
package com.cyvonia.cam.sdk.welfare;

import java.util.List;

/**
 * 福利信息
 *
 */
public class StaffWelfareInfo {
	
	private String staffcode; //人员编码
	private List<WelfareInfo> welfareList; //福利数据
	
	public StaffWelfareInfo(String staffcode, List<WelfareInfo> welfareList) {
		this.staffcode = staffcode;
		this.welfareList = welfareList;
	}
	
	public String getStaffcode() {
		return staffcode;
	}
	
	public void setStaffcode(String staffcode) {
		this.staffcode = staffcode;
	}
	
	public List<WelfareInfo> getWelfareList() {
		return welfareList;
	}
	public void setWelfareList(List<WelfareInfo> welfareList) {
		this.welfareList = welfareList;
	}
	
}
