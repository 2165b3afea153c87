package com.cyvonia.cam.sdk.announcement;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

public interface SystemMsgManage {

	/**
	 * 消息已阅读
	 *
	 * @param msgIds 消息id
	 * @param staffCode 人员code
	 * @throws DakaErrorException
	 */
	public void msgRead(List<String> msgIds, String staffCode) throws DakaErrorException;



}
