/*
 * Holds one customer: id, code, name and the codes of the staff responsible for it. The staff code
 * list starts empty, so it is not null after construction, and getStaffCodes returns that live
 * list for callers to add to.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户
 */
public class Customer {
    /**
     * 客户Id
     */
    private String id;
    /**
     * 客户编码
     */
    private String code;
    /**
     * 客户名称
     */
    private String name;
    /**
     * 负责该客户的员工工号
     */
    private List<String> staffCodes = new ArrayList<String>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<String> getStaffCodes() {
        return staffCodes;
    }

    /**
     * This replaces the list outright. Passing null here makes getStaffCodes return null from then
     * on.
     */
    public void setStaffCodes(List<String> staffCodes) {
        this.staffCodes = staffCodes;
    }
}
