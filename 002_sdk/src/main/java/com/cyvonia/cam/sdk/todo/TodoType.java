package com.cyvonia.cam.sdk.todo;

import java.util.List;

public class TodoType {

    private String id;// 待办类型ID
    private String name;// 待办类型名称
    private long order;// 待办类型排序号
    private TodoDataType dataType;// 待办类型数据类型
    private List<TodoField> fileds;// 待办字段
    private List<TodoAction> actions;// 待办事项上的操作
    private int flowType; // 待办类型流程方式
    private int showFieldNum;// 待办列表显示字段个数
    private boolean isHidden;// 是否隐藏

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TodoField> getFileds() {
        return fileds;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setFileds(List<TodoField> fileds) {
        this.fileds = fileds;
    }

    public List<TodoAction> getActions() {
        return actions;
    }

    public void setActions(List<TodoAction> actions) {
        this.actions = actions;
    }

    public TodoDataType getDataType() {
        return dataType;
    }

    public void setDataType(TodoDataType dataType) {
        this.dataType = dataType;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public int getShowFieldNum() {
        return showFieldNum;
    }

    public void setShowFieldNum(int showFieldNum) {
        this.showFieldNum = showFieldNum;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

}
