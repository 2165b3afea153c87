package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.staff.Staff;

/**
 * 待办已有的一条审批记录
 */
public class AuditInfo {
    private Staff staff;// 审批人
    private String text;// 审批意见
    private long time;// 审批时间
    private int action;// 审批动作

    /**
     * Every field is set here and there are no setters, so an audit record never changes once
     * built.
     */
    public AuditInfo(Staff staff, String text, long time, int action) {
        this.staff = staff;
        this.text = text;
        this.time = time;
        this.action = action;
    }

    public Staff getStaff() {
        return staff;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getAction() {
        return action;
    }
}
