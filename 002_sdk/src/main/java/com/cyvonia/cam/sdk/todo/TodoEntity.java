package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.staff.Staff;

import java.util.List;

/**
 * 待办
 */
public class TodoEntity {
    private String id;// 待办ID
    private String todoTypeId;// 待办类型ID
    /**
     * Staff who still have to approve; completed approvals go in auditeds as AuditInfo entries.
     */
    private List<Staff> auditor;// 审批人
    private List<Staff> ccList;// 抄送人
    private Staff creater;// 创建人
    private long createtime;// 创建时间
    private List<AuditInfo> auditeds;// 已审批记录
    private String title;// 标题
    private String description;// 描述
    private List<TodoAction> actions;// 待办上的操作
    private String dataUrl;// 数据链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTodoTypeId() {
        return todoTypeId;
    }

    public void setTodoTypeId(String todoTypeId) {
        this.todoTypeId = todoTypeId;
    }

    public List<Staff> getAuditor() {
        return auditor;
    }

    public void setAuditor(List<Staff> auditor) {
        this.auditor = auditor;
    }

    public List<Staff> getCcList() {
        return ccList;
    }

    public void setCcList(List<Staff> ccList) {
        this.ccList = ccList;
    }

    public Staff getCreater() {
        return creater;
    }

    public void setCreater(Staff creater) {
        this.creater = creater;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public List<AuditInfo> getAuditeds() {
        return auditeds;
    }

    public void setAuditeds(List<AuditInfo> auditeds) {
        this.auditeds = auditeds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<TodoAction> getActions() {
        return actions;
    }

    public void setActions(List<TodoAction> actions) {
        this.actions = actions;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
