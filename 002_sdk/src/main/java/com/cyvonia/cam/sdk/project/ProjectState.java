/*
 * Two-value project state, OPENED or CLOSED, passed to modifyProjectState.
 */
package com.cyvonia.cam.sdk.project;

/**
 * 项目的状态
 */
public enum ProjectState {
	OPENED, CLOSED;
}
