package com.cyvonia.cam.sdk.attendence;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差记录
 */
public class BusinessTravelInfo {
	/** 出差员工的Code */
	private String code;
	/** 天 */
	private double days;
	/** 小时 */
	private double hours;
	/** 事由 */
	private String reason;
	/** 创建时间 */
	private long createTime;
	/** 出差地址 */
	private List<BusiTravelLocationInfo> locations;
	/** 审核人 */
	private List<AuditorInfo> auditors;
	/** 同行人Codes */
	private List<String> peerCodes;

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the days
	 */
	public double getDays() {
		return days;
	}

	/**
	 * @return the hours
	 */
	public double getHours() {
		return hours;
	}

	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @return the createTime
	 */
	public long getCreateTime() {
		return createTime;
	}

	/**
	 * @return the auditors
	 */
	public List<AuditorInfo> getAuditors() {
		return auditors;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param days
	 *            the days to set
	 */
	public void setDays(double days) {
		this.days = days;
	}

	/**
	 * @param hours
	 *            the hours to set
	 */
	public void setHours(double hours) {
		this.hours = hours;
	}

	/**
	 * @param reason
	 *            the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param auditor
	 *            the auditor to add
	 */
	public void addAuditor(AuditorInfo auditor) {
		// Created on first add, so getAuditors returns null until an auditor is added.
		if (auditors == null) {
			auditors = new ArrayList<AuditorInfo>();
		}
		auditors.add(auditor);
	}

	/**
	 * @return the peerCodes
	 */
	public List<String> getPeerCodes() {
		return peerCodes;
	}

	/**
	 * @param peerCode
	 *            the peerCode to add
	 */
	public void addPeerCodes(String peerCode) {
		// Created on first add; getPeerCodes returns null when the traveller has no peers, and
		// repeated codes are kept as duplicates.
		if (peerCodes == null) {
			peerCodes = new ArrayList<String>();
		}
		peerCodes.add(peerCode);
	}

	/**
	 * @return the locations
	 */
	public List<BusiTravelLocationInfo> getLocation() {
		return locations;
	}

	/**
	 * @param location
	 *            the location to add
	 */
	public void addLocation(BusiTravelLocationInfo location) {
		// Created on first add; locations keep the order in which they were added.
		if (locations == null) {
			locations = new ArrayList<BusiTravelLocationInfo>();
		}
		locations.add(location);
	}

}
