/*
 * Holds one immutable button on a system message: title, code, an int colour and whether it is
 * enabled. All four values are fixed at construction.
 */
package com.cyvonia.cam.sdk.todo;

/**
 * 系统消息上的操作按钮
 */
public class SysMessageAction {
	private String title;
	private String code;
	private int color;
	private boolean enable;

	public SysMessageAction(String title, String code, int color, boolean enable) {
		this.title = title;
		this.code = code;
		this.color = color;
		this.enable = enable;
	}

	public String getTitle() {
		return title;
	}

	public String getCode() {
		return code;
	}

	public int getColor() {
		return color;
	}

	public boolean isEnable() {
		return enable;
	}
}
