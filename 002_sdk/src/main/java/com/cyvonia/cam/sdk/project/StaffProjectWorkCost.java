/*
 * Pairs a staff code with a list of ProjectWorkCost entries; queryWorkCostList returns lists of
 * these. The setter keeps the given list reference with no copy.
 */
package com.cyvonia.cam.sdk.project;

import java.util.List;

public class StaffProjectWorkCost {
	private String code;//员工编码
	private List<ProjectWorkCost> projectWorkCostList;//项目花费信息

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<ProjectWorkCost> getProjectWorkCostList() {
		return projectWorkCostList;
	}

	public void setProjectWorkCostList(List<ProjectWorkCost> projectWorkCostList) {
		this.projectWorkCostList = projectWorkCostList;
	}
}
