package com.cyvonia.cam.sdk.workcontent;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

public interface WorkContentManage {

	/**
	 * 获取所有工作内容信息
	 * @return
	 */
	List<WorkContentInfo> getAllWorkContent() throws DakaErrorException;
	
	/**
	 * 获取指定项目的工作内容信息
	 * @param projectCode
	 * @return
	 * @throws DakaErrorException
	 */
	List<WorkContentInfo> getAllWorkContent(String projectCode) throws DakaErrorException;
	
	/**
	 * 操作工作内容信息
	 * @param workContentInfo
	 * @param operate
	 * @throws DakaErrorException
	 */
	void operateWorkContent(WorkContentInfo workContentInfo, int operate) throws DakaErrorException;
}
