/*
 * Declares three welfare operations: listing welfare types, updating a staff member's welfare
 * days, and reading them back by staff code.
 */
package com.cyvonia.cam.sdk.welfare;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

public interface WelfareManager {

	/**
	 * 获取所有的福利类型
	 * @return
	 */
	List<WelfareType> getAllWelfareType() throws DakaErrorException;
	
	/**
	 * 修改人员对应福利数据
	 * @param staffWelfareInfo
	 */
	void modifyWelfareDays(StaffWelfareInfo staffWelfareInfo) throws DakaErrorException;
	
	/**
	 * 根据人员code查询人员福利数据
	 * @param staffcode
	 * @return
	 */
	StaffWelfareInfo getStaffWelfareInfo(String staffcode) throws DakaErrorException;
}
