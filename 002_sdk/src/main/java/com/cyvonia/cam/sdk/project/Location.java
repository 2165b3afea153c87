/*
 * Holds an immutable position. The constructor takes longitude before latitude, so callers must
 * not swap them.
 */
package com.cyvonia.cam.sdk.project;

/**
 * 位置：经度、纬度和地址
 */
public class Location {
	private double lng;
	private double lat;
	private String address;

	public Location(double lng, double lat, String address) {
		this.lng = lng;
		this.lat = lat;
		this.address = address;
	}

	public double getLng() {
		return lng;
	}

	public double getLat() {
		return lat;
	}

	public String getAddress() {
		return address;
	}
}
