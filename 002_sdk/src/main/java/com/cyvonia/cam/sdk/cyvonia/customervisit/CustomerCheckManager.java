/*
 * The contract for adding or maintaining customers and for paging through visit records;
 * ClientCustomerCheckManager implements it by posting JSON to the server.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

public interface CustomerCheckManager {
    /**
     * 客户添加与维护，返回添加失败的客户Id
     */
    public List<String> addCustomer(List<Customer> customers)
            throws DakaErrorException;

    /**
     * 查询拜访记录
     */
    public CustomerVisitInfo queryVisitRecordList(QueryVisitRecordKey queryKey)
            throws DakaErrorException;
}
