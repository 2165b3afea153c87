/*
 * Mutable bean pairing a work content code with its text; both stay null until set and map to the
 * JSON keys code and content.
 */
package com.cyvonia.cam.sdk.workcontent;

/**
 * 工作内容信息
 *
 */
public class WorkContentInfo {
	
	private String code;			//工作内容Code
	private String workContent;		//工作内容
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getWorkContent() {
		return workContent;
	}
	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}
}
