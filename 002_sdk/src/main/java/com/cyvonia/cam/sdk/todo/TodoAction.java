/*
 * Value object for one action on a to-do type or entry. encode writes its six fields to JSON under
 * id, title, action, responselength, requireresponse and order, and ClientTodoManage.decodeAction
 * reads the same keys back.
 */
package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.constant.DakaConstant;

import org.json.JSONObject;

public class TodoAction implements DakaConstant{
	private String id;
	private String title;
	private int action;
	private int responselength;
	/**
	 * Defaults to false, which is also what decodeAction uses when the key is absent.
	 */
	private boolean requireresponse = false;
	private long order;
	public TodoAction(){}

	public TodoAction(String id, String title, int action, int responselength, boolean requireresponse, long order) {
		this.id = id;
		this.title = title;
		this.action = action;
		this.responselength = responselength;
		this.requireresponse = requireresponse;
		this.order = order;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public int getResponselength() {
		return responselength;
	}
	public void setResponselength(int responselength) {
		this.responselength = responselength;
	}
	public boolean isRequireresponse() {
		return requireresponse;
	}
	public void setRequireresponse(boolean requireresponse) {
		this.requireresponse = requireresponse;
	}
	
	
	/**
	 * Uses put, so a null id or title is left out of the output rather than stored.
	 */
	public JSONObject encode(){
		JSONObject js = new JSONObject();
		js.put("id", id);
		js.put("title", title);
		js.put("action", action);
		js.put("responselength", responselength);
		js.put("requireresponse", requireresponse);
		js.put("order", order);
		return js;
	}

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}
}
