/*
 * Holds one department: its code, its name and the code of its parent department. The attendance
 * test creates one with only the code set, so name and parent may be null when it is sent.
 */
package com.cyvonia.cam.sdk.staff;

/**
 * 部门
 */
public class Dept {
    private String code;//部门编码
    private String name;//部门名称
    private String parent;//上级部门编码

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

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
