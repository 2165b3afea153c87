/*
 * Describes one filter condition of a self-built form. Element type, value type and comparison
 * operator are plain ints, with no checks or named values here. Default value is a string, and a
 * flag marks multiple selection. Form keeps a list of these.
 */
package com.cyvonia.cam.sdk.customform;

/**
 * 自建表单筛选条件
 *
 */
public class Filter {
	private String id;

	/** 元素类型 */
	private int type;

	/** 标题 */
	private String title;

	/** 值类型 */
	private int valueType;

	/** 比较方式 */
	private int operate;

	/** 默认值 */
	private String defaultValue;

	/** 是否多选 */
	private boolean isMuliple;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getValueType() {
		return valueType;
	}

	public void setValueType(int valueType) {
		this.valueType = valueType;
	}

	public int getOperate() {
		return operate;
	}

	public void setOperate(int operate) {
		this.operate = operate;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * The accessors are isMuliple and setMuliple, so bean-style tools see a boolean property named
	 * muliple, not isMuliple.
	 */
	public boolean isMuliple() {
		return isMuliple;
	}

	public void setMuliple(boolean isMuliple) {
		this.isMuliple = isMuliple;
	}
}
