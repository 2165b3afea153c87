package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.staff.Staff;

/**
 * 对待办的处理类
 */
public class AuditTodo {
    private Staff auditor;
    /**
     * Plain long that defaults to 0 when never set, so 0 reads as no time given.
     */
    private long auditTime;
    private String todoId;
    private TodoAction action;
    private String text;
    
    /**
     * 获取处理待办的员工
     * @return 员工
     */
    public Staff getAuditor() {
        return auditor;
    }
    public void setAuditor(Staff auditor) {
        this.auditor = auditor;
    }
    
    /**
     * 获取处理待办的时间
     * @return 时间
     */
    public long getAuditTime() {
        return auditTime;
    }
    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }
    
    /**
     * 获取待办的唯一标识，可以与待办Todo的id对比
     * @return ID
     */
    public String getTodoId() {
        return todoId;
    }
    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }
    
    /**
     * 获取处理待办的动作
     * @return 动作
     */
    public TodoAction getAction() {
        return action;
    }
    public void setAction(TodoAction action) {
        this.action = action;
    }
    
    /**
     * 获取处理待办的文字评论
     * @return 评论
     */
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
}
