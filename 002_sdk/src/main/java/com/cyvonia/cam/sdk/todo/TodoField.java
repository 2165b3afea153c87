package com.cyvonia.cam.sdk.todo;

import org.json.JSONObject;

/**
 * 待办类型的字段；encode writes the keys that ClientTodoManage.decodeField reads.
 */
public class TodoField {
    private String id;// 字段ID
    private String name;// 字段名称
    private TodoFieldType type;// 字段类型
    private int order;// 排序号

    public TodoField(String id, String name, TodoFieldType type, int order) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TodoFieldType getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Writes type as its numeric index rather than its name. A field built with a null type makes
     * this call throw NullPointerException.
     */
    public JSONObject encode() {
        JSONObject js = new JSONObject();
        js.put("id", id);
        js.put("name", name);
        js.put("type", type.getIndex());
        js.put("order", order);
        return js;
    }
}
