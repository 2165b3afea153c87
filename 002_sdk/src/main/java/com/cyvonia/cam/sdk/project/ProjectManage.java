package com.cyvonia.cam.sdk.project;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

/**
 * Contract for project administration. Every call reports failure as DakaErrorException. Projects,
 * jobs and members are addressed by their codes.
 */
public interface ProjectManage {
	/**
	 * 获得所有项目
	 * 
	 * @return
	 * @throws DakaErrorException
	 */
	public List<Project> getAllProject() throws DakaErrorException;

	/**
	 * 添加项目
	 * 
	 * @param project
	 *            项目
	 * @throws DakaErrorException
	 */
	public void addProject(Project project) throws DakaErrorException;

	/**
	 * 修改项目信息
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param projectInfo
	 *            要修改的项目信息
	 * @throws DakaErrorException
	 */
	public void modifyProject(String projectCode, ProjectInfo projectInfo) throws DakaErrorException;

	/**
	 * 删除项目
	 * 
	 * @param projectCode
	 *            项目编码
	 * @throws DakaErrorException
	 */
	public void deleteProject(String projectCode) throws DakaErrorException;

	/**
	 * 项目添加成员
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param staffCodeList
	 *            员工编码
	 * @throws DakaErrorException
	 */
	public void addProjectMembers(String projectCode, List<String> staffCodeList) throws DakaErrorException;

	/**
	 * 项目添加任务
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param projectJobList
	 *            要添加的任务列表
	 * @throws DakaErrorException
	 */
	public void addProjectJobs(String projectCode, List<ProjectJob> projectJobList) throws DakaErrorException;

	/**
	 * 修改项目任务信息
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param jobCode
	 *            任务编码
	 * @param projectJob
	 *            要修改的项目任务信息
	 * @throws DakaErrorException
	 */
	public void modifyProjectJob(String projectCode, String jobCode, ProjectJob projectJob) throws DakaErrorException;

	/**
	 * 删除项目任务
	 * 
	 * @param jobCodeList
	 *            要删除的任务的编码
	 * @param projectCode
	 *            项目编码
	 * @throws DakaErrorException
	 */
	public void deleteProjectJob(List<String> jobCodeList, String projectCode) throws DakaErrorException;

	/**
	 * 删除项目成员
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param staffCodeList
	 *            员工编码
	 * @throws DakaErrorException
	 */
	public void deleteProjectMembers(String projectCode, List<String> staffCodeList) throws DakaErrorException;

	/**
	 * 设置项目的状态
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param projectState
	 *            要设置的状态
	 * @throws DakaErrorException
	 */
	public void modifyProjectState(String projectCode, ProjectState projectState) throws DakaErrorException;

	/**
	 * 获取所有项目工作记录
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param dateFrom
	 *            起始日期
	 * @param dateTo
	 *            结束日期
	 * @return
	 * @throws DakaErrorException
	 */
	public List<ProjectWork> getAllProjectWork(String projectCode, long dateFrom, long dateTo)
			throws DakaErrorException;

	/**
	 * 获取员工填写的项目使用记录
	 * 
	 * @param staffCodeList
	 * @param dateFrom
	 * @param dateTo
	 * @return
	 * @throws DakaErrorException
	 */
	public List<StaffProjectRecord> queryWorkRecordList(List<String> staffCodeList, long dateFrom, long dateTo)
			throws DakaErrorException;

	/**
	 * 获取项目工作记录统计
	 * 
	 * @param staffCodeList
	 * @param year
	 * @param month
	 * @return
	 * @throws DakaErrorException
	 */
	public List<StaffProjectWorkCost> queryWorkCostList(List<String> staffCodeList, int year, int month)
			throws DakaErrorException;

	/**
	 * 项目添加工作内容
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param contentList
	 *            工作内容列表
	 * @throws DakaErrorException
	 */
	public void addWorkContents(String projectCode, List<String> contentList) throws DakaErrorException;

	/**
	 * 删除项目工作内容
	 * 
	 * @param projectCode
	 *            项目编码
	 * @param contentList
	 *            工作内容列表
	 * @throws DakaErrorException
	 */
	public void deleteWorkContents(String projectCode, List<String> contentList) throws DakaErrorException;
}
