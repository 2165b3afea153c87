/*
 * Implements CustomerCheckManager over HTTP. Each call encodes its argument as JSON, posts it with
 * HttpUtil.post to a fixed path, checks the response's retcode and decodes the reply. addCustomer
 * sends the customer list to /customervisit/add and returns the ids the server lists in
 * failcustomerids. queryVisitRecordList sends staff codes, a time window and paging values to
 * /customervisit/query and returns the records together with a count. The class keeps no state
 * between calls, and getInstance hands out one shared instance.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientCustomerCheckManager implements CustomerCheckManager {
    /**
     * Created on the first getInstance call and reused after that; because it is public, outside
     * code can also assign it.
     */
    public static ClientCustomerCheckManager client;
    private static final String AddCustomerPath = "/customervisit/add";
    private static final String QueryRecordPath = "/customervisit/query";

    public static ClientCustomerCheckManager getInstance() {
        if (client == null) {
            client = new ClientCustomerCheckManager();
        }
        return client;
    }

    @Override
    public List<String> addCustomer(List<Customer> customers)
            throws DakaErrorException {
        List<String> customerIdList = new ArrayList<String>();
        // Encoding runs before the try block, so a null list, or a Customer whose staff-code list
        // is null, throws NullPointerException directly instead of being wrapped in
        // DakaErrorException.
        JSONObject request = encodeCustomer(customers);
        int retcode = 0;
        String msg = "";
        try {
            // A nonzero retcode reaches the caller with the server's retcode and msg; every other
            // failure becomes DakaErrorException(EXCEPTIONCODE, null, cause).
            JSONObject result = HttpUtil.post(AddCustomerPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
            JSONArray array = result.optJSONArray("failcustomerids");
            for (int i = 0; i < array.length(); i++) {
                customerIdList.add(array.optString(i));
            }
            return customerIdList;
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
    }

    @Override
    public CustomerVisitInfo queryVisitRecordList(QueryVisitRecordKey key)
            throws DakaErrorException {
        // As in addCustomer, encoding sits outside the try block, so errors in the key are not
        // wrapped.
        JSONObject request = encodeVisitRecord(key);
        CustomerVisitInfo customerVisitInfo = new CustomerVisitInfo();
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(QueryRecordPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }

            List<CheckRecordInfo> resultList = new ArrayList<CheckRecordInfo>();
            // Each entry must be a JSON object: a missing result array or a non-object entry
            // raises NullPointerException inside the try block, which the last catch turns into
            // DakaErrorException with EXCEPTIONCODE.
            JSONArray array = result.optJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                CheckRecordInfo info = new CheckRecordInfo();
                info.setCustomerId(obj.optString("customerid"));
                info.setStaffCode(obj.optString("staffcode"));
                // Absent keys fall back to optString's empty string and optLong's 0, so a partial
                // record still yields a CheckRecordInfo.
                info.setVisitTime(obj.optLong("time"));
                info.setWorkContent(obj.optString("content"));
                info.setWorkType(obj.optString("type"));
                resultList.add(info);
            }
            customerVisitInfo.setResult(resultList);
            // count is taken as the server sends it and is never compared with resultList.size(),
            // so the two may differ under limit and offset paging.
            customerVisitInfo.setCount(result.optInt("count"));
            return customerVisitInfo;
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
    }

    /**
     * Builds {"customers":[{"id","code","name","staffs":[...]}, ...]} in list order; an empty list
     * gives an empty customers array.
     */
    private JSONObject encodeCustomer(List<Customer> customers) {
        JSONObject customerJson = new JSONObject();
        JSONArray customerArray = new JSONArray();
        for (Customer customer : customers) {
            JSONObject customerObj = new JSONObject();
            customerObj.put("id", customer.getId());
            customerObj.put("code", customer.getCode());
            customerObj.put("name", customer.getName());
            JSONArray staffCodes = new JSONArray();
            for (String staffCode : customer.getStaffCodes()) {
                staffCodes.put(staffCode);
            }
            customerObj.put("staffs", staffCodes);
            customerArray.put(customerObj);
        }
        customerJson.put("customers", customerArray);
        return customerJson;
    }

    /**
     * Copies codes as an array and begintime, endtime, limit and offset unchanged from the key; no
     * range or paging check is made here.
     */
    private JSONObject encodeVisitRecord(QueryVisitRecordKey key) {
        JSONObject customerJson = new JSONObject();
        JSONArray codes = new JSONArray();
        for (String staffCode : key.getStaffCodes()) {
            codes.put(staffCode);
        }
        customerJson.put("codes", codes);
        customerJson.put("begintime", key.getBeginTime());
        customerJson.put("endtime", key.getEndTime());
        customerJson.put("limit", key.getLimit());
        customerJson.put("offset", key.getOffset());
        return customerJson;
    }
}
