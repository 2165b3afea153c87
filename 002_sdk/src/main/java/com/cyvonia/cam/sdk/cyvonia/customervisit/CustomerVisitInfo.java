/*
 * Holds a single page of visit records from a query, with count holding the total number of
 * matching records rather than the size of the result list.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import java.util.List;

/**
 * 拜访记录查询结果：本页记录和记录总数
 */
public class CustomerVisitInfo {
    private List<CheckRecordInfo> result;
    private int count;

    public List<CheckRecordInfo> getResult() {
        return result;
    }

    public void setResult(List<CheckRecordInfo> result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
