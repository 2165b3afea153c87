/*
 * One customer visit record. ClientCustomerCheckManager.queryVisitRecordList fills one of these
 * from each JSON object in its query response. The fields are public as well as wrapped by getters
 * and setters, so code can also set them directly.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

public class CheckRecordInfo {
    /**
     * 工号
     */
    public String staffCode;
    /**
     * 客户Id
     */
    public String customerId;
    /**
     * 拜访时间
     */
    public long visitTime;
    /**
     * 拜访类型
     */
    public String workType;
    /**
     * 工作内容
     */
    public String workContent;

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Filled with optLong from the "time" key, so it is 0 when the key is absent or not a number.
     */
    public long getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
