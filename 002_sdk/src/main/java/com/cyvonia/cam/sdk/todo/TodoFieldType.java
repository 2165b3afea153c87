/*
 * Field kinds for key-value to-do types, each with a wire index and a display title. decodeField
 * maps received numbers back to a kind through getTdoFieldType.
 */
package com.cyvonia.cam.sdk.todo;

public enum TodoFieldType {
    /**
     * Indices are set explicitly and skip 4, so from SWITCH onward they differ from the ordinals.
     */
    CHILD_TABLE(0,"\u701b\u612f\u3003"),
    MULTY_TEXT(1,"\u6fb6\u6c33\ue511\u93c2\u56e8\u6e70"),
    TIME(2,"\u93c3\u5815\u68ff"),
    STAFF(3,"\u935b\u6a3a\u4f10"),
    SWITCH(5,"\u5bee\ufffd\u934f\ufffd"),
    PICTURE(6,"\u9365\u5267\u5896"),
    FILE(7,"\u93c2\u56e6\u6b22"),
    DATE(8,"\u93c3\u30e6\u6e61"),
    URL(9,"URL\u7eeb\u8bf2\u7037");

    TodoFieldType(int index,String title){
        this.index = index;
        this.title = title;
    }


    public int getIndex() {
        return index;
    }
    /**
     * These setters change the shared enum constant, which changes what getTdoFieldType returns
     * for every caller.
     */
    public void setIndex(int index) {
        this.index = index;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    private int index;
    private String title;

    /**
     * Finds the kind by a linear search over the indices and returns null for an unknown index.
     */
    public static TodoFieldType getTdoFieldType(int index){
        TodoFieldType[] values = TodoFieldType.values();
        for(TodoFieldType todoFieldType:values){
            if(todoFieldType.getIndex() == index){
                return todoFieldType;
            }
        }
        return null;
    }
}
