/*
 * Holds one tab of a self-built form, an id and a name. Form uses it both for its tabs and for its
 * audit tabs.
 */
package com.cyvonia.cam.sdk.customform;

/**
 * 自建表单页签
 *
 */
public class Tab {
	private String id;

	private String name;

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
}
