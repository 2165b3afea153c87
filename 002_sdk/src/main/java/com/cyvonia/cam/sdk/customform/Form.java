/*
 * Holds a self-built form definition: id, name, int type and five lists of its elements, list
 * elements, filters, tabs and audit tabs. Each list starts empty and has no setter, so the lists
 * are never null. Callers fill a form by adding to the lists the getters return.
 */
package com.cyvonia.cam.sdk.customform;

import java.util.ArrayList;
import java.util.List;

/**
 * 自建表单定义
 *
 */
public class Form {
	private String id;

	private String name;

	/** 表单类型 */
	private int type;

	/** 元素 */
	private List<Item> items = new ArrayList<Item>();

	/** 清单元素 */
	private List<ListItem> listItems = new ArrayList<ListItem>();

	/** 筛选条件 */
	private List<Filter> filters = new ArrayList<Filter>();

	/** 页签 */
	private List<Tab> tabs = new ArrayList<Tab>();

	/** 审批页签 */
	private List<Tab> auditTabs = new ArrayList<Tab>();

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * This returns the live list itself, so adding to it changes this form; the other four list
	 * getters work the same way.
	 */
	public List<Item> getItems() {
		return items;
	}

	public List<ListItem> getListItems() {
		return listItems;
	}

	public List<Filter> getFilters() {
		return filters;
	}

	public List<Tab> getTabs() {
		return tabs;
	}

	public List<Tab> getAuditTabs() {
		return auditTabs;
	}
}
