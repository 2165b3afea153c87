/*
 * Project adds lists of member staff codes, jobs and work-content codes to the ProjectInfo fields;
 * addProject encodes all three and getAllProject fills members and jobs. The setters keep the list
 * passed in, not a copy.
 */
package com.cyvonia.cam.sdk.project;

import java.util.List;

public class Project extends ProjectInfo {
 
    private List<String> members;
	private List<ProjectJob> jobs;
	private List<String> workContents;
	
	public Project() {
		super();
	}
	
	public Project(String code, String name, String managerCode, String leaderCode, Location location) {
		super(code, name, managerCode, leaderCode, location);
	}

	public List<String> getMembers() {
        return members;
    }
	
    public void setMembers(List<String> members) {
        this.members = members;
    }
	
	public List<ProjectJob> getJobs() {
		return jobs;
	}

	public void setJobs(List<ProjectJob> jobs) {
		this.jobs = jobs;
	}

	public List<String> getWorkContents() {
		return workContents;
	}

	public void setWorkContents(List<String> workContents) {
		this.workContents = workContents;
	}
}
