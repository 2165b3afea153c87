/*
 * A data holder for one option of a custom form element: an id, an int type, three display flags
 * and a row limit, each reached through a getter and setter. Every field starts at null, 0 or
 * false until set, and no method validates any value.
 */
package com.cyvonia.cam.sdk.customform;

/**
 * 自建表单元素选择项
 *
 */

public class ListItem {
	/** id */
	private String id;

	/** 属性类型 */
	private int type;

	/** 是否显示选项值 */
	private boolean isShowValue;

	/** 是否在详情中显示 */
	private boolean isShowInBill;

	/** 是否显示选项文本 */
	private boolean isShowTitle;

	/** 填入框最大行数 */
	private int maxRows;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public boolean isShowValue() {
		return isShowValue;
	}

	public void setShowValue(boolean isShowValue) {
		this.isShowValue = isShowValue;
	}

	public boolean isShowInBill() {
		return isShowInBill;
	}

	public void setShowInBill(boolean isShowInBill) {
		this.isShowInBill = isShowInBill;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setShowTitle(boolean isShowTitle) {
		this.isShowTitle = isShowTitle;
	}
}
