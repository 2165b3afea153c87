/*
 * A plain data holder for one element of a custom form, with a getter and setter over each of its
 * settings for text, number, date, media, location, option and detail-row elements. The nested
 * Item lists childForm and quotedForm let one element contain or quote others, so a whole form is
 * a tree of Items. listItems holds the element's choice options as ListItem objects. No method
 * checks or links fields: minLength is never compared with maxLength, and maxValue and minValue
 * stay strings that are never parsed.
 */
package com.cyvonia.cam.sdk.customform;

import java.util.ArrayList;
import java.util.List;

/**
 * 自建表单元素
 *
 */

public class Item {

	/**
	 * id and name start as null and stay null until set; nothing here checks that an id is unique
	 * among sibling Items.
	 */
	private String id;

	private String name;

	/** 类型 */
	private int itemType;

	/** 基础类型 */
	private int baseType;

	/** 明细的最大行数 */
	private int maxCount;

	/** 是否是必填 */
	private boolean isNotNull;

	/** 状态 */
	private int state;

	/** 是否多行的布尔值 */
	private boolean isMoreRow;

	/** 是否展开的布尔值 */
	private boolean isSpread;

	/** 文字最大长度 */
	private int maxLength;

	/** 文字最小长度 */
	private int minLength;

	/** 提示文字 */
	private String hint;

	/** 数字最大值 */
	private String maxValue;

	/** 数字最小值 */
	private String minValue;

	/** 数字小数点最大位数 */
	private int maxDecimal;

	/** 数字单位 */
	private String numericalUnit;

	/** 开关类型 */
	private List<String> swithLimits = new ArrayList<String>();

	/** 日期格式 */
	private int dateFormat;

	/** 日期类型是否为时间范围的的布尔值 */
	private boolean rangeEnable;

	/** 引用元素 */
	private List<Item> quotedForm;

	/** 录制视频时间最大限制 */
	private int recordLimit;

	/** 是否能拍摄视频的布尔值 */
	private boolean isEnableVideo;

	/** 是否能从相册选取 的布尔值 */
	private boolean isEnableAlbum;

	/** 位置信息的类型 */
	private int locateType;

	/** 子元素 */
	private List<Item> childForm;

	/** 关联文件是否为网盘文件的布尔值 */
	private boolean isDrive;

	/** 选项 */
	private List<ListItem> listItems = new ArrayList<ListItem>();

	/** 清单元素的索引值 */
	private String relatedTag;

	/**
	 * Gives childForm, listItems and quotedForm empty ArrayLists, so their getters return non-null
	 * lists until a setter replaces them; int fields start at 0, booleans at false and the
	 * remaining strings at null.
	 */
	public Item() {
		childForm = new ArrayList<Item>();
		listItems = new ArrayList<ListItem>();
		quotedForm = new ArrayList<Item>();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public boolean isNotNull() {
		return isNotNull;
	}

	public void setNotNull(boolean isNotNull) {
		this.isNotNull = isNotNull;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getBaseType() {
		return baseType;
	}

	public void setBaseType(int baseType) {
		this.baseType = baseType;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Boolean fields named isX are exposed as isX() and setX(...), so isMoreRow is written with
	 * setMoreRow(true) and isNotNull with setNotNull(true).
	 */
	public boolean isMoreRow() {
		return isMoreRow;
	}

	public void setMoreRow(boolean isMoreRow) {
		this.isMoreRow = isMoreRow;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public int getMaxDecimal() {
		return maxDecimal;
	}

	public void setMaxDecimal(int maxDecimal) {
		this.maxDecimal = maxDecimal;
	}

	public String getNumericalUnit() {
		return numericalUnit;
	}

	public void setNumericalUnit(String numericalUnit) {
		this.numericalUnit = numericalUnit;
	}

	/**
	 * Returns the stored list itself, so entries the caller adds change this Item; the list starts
	 * empty from its field initializer.
	 */
	public List<String> getSwithLimits() {
		return swithLimits;
	}

	/**
	 * Keeps the given reference, null included, so a later getSwithLimits returns exactly what was
	 * passed.
	 */
	public void setSwithLimits(List<String> swithLimits) {
		this.swithLimits = swithLimits;
	}

	public int getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(int dateFormat) {
		this.dateFormat = dateFormat;
	}

	public boolean isRangeEnable() {
		return rangeEnable;
	}

	public void setRangeEnable(boolean rangeEnable) {
		this.rangeEnable = rangeEnable;
	}

	/**
	 * Quoted elements are full Items and may hold their own quoted and child lists, so a walk over
	 * a form has to follow both lists at every level.
	 */
	public List<Item> getQuotedForm() {
		return quotedForm;
	}

	public void setQuotedForm(List<Item> quotedForm) {
		this.quotedForm = quotedForm;
	}

	public int getRecordLimit() {
		return recordLimit;
	}

	public void setRecordLimit(int recordLimit) {
		this.recordLimit = recordLimit;
	}

	public boolean isEnableVideo() {
		return isEnableVideo;
	}

	public void setEnableVideo(boolean isEnableVideo) {
		this.isEnableVideo = isEnableVideo;
	}

	public boolean isEnableAlbum() {
		return isEnableAlbum;
	}

	public void setEnableAlbum(boolean isEnableAlbum) {
		this.isEnableAlbum = isEnableAlbum;
	}

	public int getLocateType() {
		return locateType;
	}

	public void setLocateType(int locateType) {
		this.locateType = locateType;
	}

	public List<Item> getChildForm() {
		return childForm;
	}

	/**
	 * Replaces the child list by reference; passing null removes the empty-list default set in the
	 * constructor.
	 */
	public void setChildForm(List<Item> childForm) {
		this.childForm = childForm;
	}

	public boolean isDrive() {
		return isDrive;
	}

	public void setDrive(boolean isDrive) {
		this.isDrive = isDrive;
	}

	/**
	 * Options of a choice element in list order; the live list is returned, not a copy.
	 */
	public List<ListItem> getListItems() {
		return listItems;
	}

	public void setListItems(List<ListItem> listItems) {
		this.listItems = listItems;
	}

	public String getRelatedTag() {
		return relatedTag;
	}

	public void setRelatedTag(String relatedTag) {
		this.relatedTag = relatedTag;
	}

	public boolean isSpread() {
		return isSpread;
	}

	public void setSpread(boolean isSpread) {
		this.isSpread = isSpread;
	}

}
