/*
 * Holds the immutable query for customer visit records: staff codes, a millisecond time span,
 * limit and offset. The constructor stores each value as given. It does not check that beginTime
 * precedes endTime, and it puts no bounds on limit or offset.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import java.util.List;

/**
 * 拜访记录查询条件
 */
public class QueryVisitRecordKey {
    /**
     * 员工工号
     */
    private List<String> staffCodes;
    private long beginTime;
    private long endTime;
    private int limit;
    private int offset;

    public QueryVisitRecordKey(List<String> staffCodes, long beginTime, long endTime, int limit, int offset) {
        this.staffCodes = staffCodes;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.limit = limit;
        this.offset = offset;
    }

    public List<String> getStaffCodes() {
        return staffCodes;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }
}
