package com.cyvonia.cam.sdk.attendence;

/**
 * 出差地址
 */
public class BusiTravelLocationInfo {
	/** 地址 */
	public final String address;
	/** 出差开始时间 */
	public final long startTime;
	/** 出差结束时间 */
	public final long finishTime;

	/**
	 * @param address
	 *            地址
	 * @param startTime
	 *            出差开始时间
	 * @param finishTime
	 *            出差结束时间
	 */
	public BusiTravelLocationInfo(String address, long startTime, long finishTime) {
		this.address = address;
		this.startTime = startTime;
		this.finishTime = finishTime;
	}
}
