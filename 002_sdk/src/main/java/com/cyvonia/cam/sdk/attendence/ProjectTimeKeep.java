/*
 * Describes one scheduled project within an attendance report. It holds the project code, sequence
 * number, list of posts, a 0/1 flag for whether the schedule is discontinuous, and the total
 * scheduled days.
 */
package com.cyvonia.cam.sdk.attendence;

import java.util.List;

public class ProjectTimeKeep {
	/**
	 * 项目编码
	 */
     private String code;
     /**
      * 项目序列
      */
     private int serialclass;
     /**
      * 项目岗位列表
      */
     private List<Post> posts;
     /**
      * 是否间断排班（0：不间断 1：间断）
      */
     private int discontinuous;
     /**
      * 排班合计天数
      */
     private int projectworkdays;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getSerialclass() {
		return serialclass;
	}
	public void setSerialclass(int serialclass) {
		this.serialclass = serialclass;
	}
	/**
	 * posts has no initial value, so this returns null until setPosts runs. The setter keeps the
	 * caller's list itself rather than a copy.
	 */
	public List<Post> getPosts() {
		return posts;
	}
	public void setPosts(List<Post> posts) {
		this.posts = posts;
	}
	public int getDiscontinuous() {
		return discontinuous;
	}
	public void setDiscontinuous(int discontinuous) {
		this.discontinuous = discontinuous;
	}
	public int getProjectworkdays() {
		return projectworkdays;
	}
	public void setProjectworkdays(int projectworkdays) {
		this.projectworkdays = projectworkdays;
	}
     
     
}
