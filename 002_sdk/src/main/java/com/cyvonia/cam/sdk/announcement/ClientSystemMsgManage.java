/*
 * Marks system messages as read for one staff member by posting the message ids and staffcode to
 * "/systemMsg/read". The failure handling matches the announcement manager: a non-zero retcode is
 * passed through, and any other failure is wrapped with EXCEPTIONCODE. A single shared instance is
 * created lazily.
 */
package com.cyvonia.cam.sdk.announcement;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientSystemMsgManage implements SystemMsgManage {

    private static ClientSystemMsgManage client;

    private static final String msgPath = "/systemMsg/read";

    private ClientSystemMsgManage() {

    }

    public static ClientSystemMsgManage getInstance() {
        if (client == null) {
            client = new ClientSystemMsgManage();
        }
        return client;
    }


    @Override
    public void msgRead(List<String> msgIds, String staffCode) throws DakaErrorException {
        try {
            JSONObject request = new JSONObject();
            // A null or empty list leaves the ids key out. Announcement receivers behave
            // differently, since there an empty list still sends an empty array.
            if (msgIds != null && msgIds.size() > 0) {
                JSONArray array = new JSONArray();
                for (String msgid : msgIds) {
                    array.put(msgid);
                }
                request.put("ids", array);
            }
            // org.json's put removes a key given a null value, so a null staffCode sends no
            // staffcode field.
            request.put("staffcode", staffCode);
            // post 并接受传回结果
            JSONObject result = HttpUtil.post(msgPath, request);
            // A missing retcode reads as 0 and is treated as success.
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
        }
    }

}
