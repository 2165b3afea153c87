/*
 * Reports one refused entry of a batch request. Index is its zero-based position, so the third of
 * four check records comes back as index 2.
 */
package com.cyvonia.cam.sdk.attendence;

/**
 * 单条数据的错误信息
 */
public class ErrorMsg {
	/** 出错数据在请求列表中的序号 */
	private int index;
	/** 错误描述 */
	private String msg;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
