package com.cyvonia.cam.sdk.project;

import java.util.List;

/**
 * One staff member's project records, as returned by queryWorkRecordList.
 */
public class StaffProjectRecord {
	private String code;//员工编码
	private List<ProjectRecord> recordList;//项目记录

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Null until the setter is called; there is no default list.
	 */
	public List<ProjectRecord> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<ProjectRecord> recordList) {
		this.recordList = recordList;
	}
}
