/*
 * Mutable holder for one system message, filled by its constructors, setters and add helpers and
 * read by ClientTodoManage.sendSysMsg to build its request. The action and link lists start as
 * null and are created on the first add. Until then getActions and getLinks return null, which
 * sendSysMsg treats the same as an empty list.
 */
package com.cyvonia.cam.sdk.todo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: SysMessageInfo</p>
 * <p>Description: 系统消息</p>
 *
 */
public class SysMessageInfo {
	// 消息发送者
	private String sender;
	// 消息接收者code
	private List<String> addressees;
	// 消息标题
	private String title;
	// 消息内容
	private String content;
	// 发送时间
	private long sendtime;
	// 记录ID
	private String recordId;
	// 动作列表
	private List<SysMessageAction> actions;
	// 链接
	private List<SysMessageLink> links;

	public SysMessageInfo() {}

	/**
	 * Uses an empty sender and leaves recordId, actions and links unset.
	 */
	public SysMessageInfo(String title, String content, List<String> addressees, long sendtime) {
		this("", title, content, addressees, sendtime);
	}

	public SysMessageInfo(String sender, String title, String content, List<String> addressees, long sendtime) {
		this.sender = sender;
		this.title = title;
		this.content = content;
		this.addressees = addressees;
		this.sendtime = sendtime;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public List<String> getAddressees() {
		return addressees;
	}

	public void setAddressees(List<String> addressees) {
		this.addressees = addressees;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getSendtime() {
		return sendtime;
	}

	public void setSendtime(long sendtime) {
		this.sendtime = sendtime;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * A null action is ignored. Any other action is stored as given, so its title is checked only
	 * when sendSysMsg runs.
	 */
	public void addAction(SysMessageAction action) {
		if (action == null) {
			return;
		}
		if (actions == null) {
			actions = new ArrayList<SysMessageAction>();
		}
		actions.add(action);
	}

	public void addAction(String title, String actionCode, boolean enable) {
		// Uses color 0.
		this.addAction(title, actionCode, 0, enable);
	}

	/**
	 * A blank title or code makes this call do nothing; otherwise both are trimmed. The
	 * five-character title limit is not checked here, so a six-character title is accepted now and
	 * rejected later by sendSysMsg.
	 */
	public void addAction(String title, String actionCode, int color, boolean enable) {
		if (title == null || title.trim().isEmpty() || actionCode == null || actionCode.trim().isEmpty()) {
			return;
		}
		if (actions == null) {
			actions = new ArrayList<SysMessageAction>();
		}
		actions.add(new SysMessageAction(title.trim(), actionCode.trim(), color, enable));
	}

	public List<SysMessageAction> getActions() {
		return actions;
	}

	/**
	 * Uses the SysMessageLink constructor that takes no type id.
	 */
	public void addLink(String recordId, String billName, int offset, int limit) {
		if (links == null) {
			links = new ArrayList<SysMessageLink>();
		}
		links.add(new SysMessageLink(recordId, billName, offset, limit));
	}

	public void addLink(String recordId, String billName, String typeId, int offset, int limit) {
		if (links == null) {
			links = new ArrayList<SysMessageLink>();
		}
		links.add(new SysMessageLink(recordId, billName, typeId, offset, limit));
	}

	public List<SysMessageLink> getLinks() {
		return links;
	}
}
