/*
 * Holds an immutable link from a system message to a bill: record id, bill name, optional type id,
 * and the offset and limit values. The two constructors differ only in whether typeId is supplied.
 */
package com.cyvonia.cam.sdk.todo;

/**
 * 系统消息上的单据链接
 */
public class SysMessageLink {
	private String recordId;
	private String billName;
	private String typeId;
	private int offset;
	private int limit;

	/**
	 * Delegates to the full constructor, leaving typeId null.
	 */
	public SysMessageLink(String recordId, String billName, int offset, int limit) {
		this(recordId, billName, null, offset, limit);
	}

	public SysMessageLink(String recordId, String billName, String typeId, int offset, int limit) {
		this.recordId = recordId;
		this.billName = billName;
		this.typeId = typeId;
		this.offset = offset;
		this.limit = limit;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getBillName() {
		return billName;
	}

	public String getTypeId() {
		return typeId;
	}

	public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}
}
