/*
 * Data format of a to-do type, sent as its ordinal: KEY_VALUE is 0 and URL is 1.
 */
package com.cyvonia.cam.sdk.todo;

public enum TodoDataType {
	KEY_VALUE,URL;
}
