/*
 * Plain holder for the five project fields that modifyProject sends and Project inherits. The
 * no-arg constructor leaves every field null, which encodeProject treats as leaving that key out
 * of the request.
 */
package com.cyvonia.cam.sdk.project;

public class ProjectInfo {
	
	/**
	 * Sent under "code" in requests; modifyProject pairs it with "oldcode" to change it.
	 */
	private String code;
	private String name;
	private String managerCode;
	private String leaderCode;
	private Location location;
	
	public ProjectInfo() {
		super();
	}
	
	public ProjectInfo(String code, String name, String managerCode, String leaderCode, Location location) {
		super();
		this.code = code;
		this.name = name;
		this.managerCode = managerCode;
		this.leaderCode = leaderCode;
		this.location = location;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	public String getLeaderCode() {
		return leaderCode;
	}

	public void setLeaderCode(String leaderCode) {
		this.leaderCode = leaderCode;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
