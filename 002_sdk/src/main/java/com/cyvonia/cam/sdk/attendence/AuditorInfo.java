package com.cyvonia.cam.sdk.attendence;

/**
 * 审批人
 */
public class AuditorInfo {
	/** 用户的code */
	public final String code;
	/** 审批时间 */
	public final long auditTime;
	/** 回复内容 */
	public final String response;

	/**
	 * @param staffCode
	 *            用户的code
	 * @param auditTime
	 *            审批时间
	 * @param response
	 *            回复内容
	 */
	public AuditorInfo(String staffCode, long auditTime,String response) {
		this.code = staffCode;
		this.auditTime = auditTime;
		this.response = response;
	}

}
