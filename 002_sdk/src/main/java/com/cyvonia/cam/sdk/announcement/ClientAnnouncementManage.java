/*
 * Publishes announcements by posting JSON to "/announcement/add" through HttpUtil.post. The two
 * methods build the same date, title, text, signature and sendercode body; the second can also add
 * a receivers array. A single shared instance is created lazily by getInstance.
 */
package com.cyvonia.cam.sdk.announcement;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientAnnouncementManage implements AnnouncementManage {

    private static ClientAnnouncementManage client;

    private static final String AddAnnouncementPath = "/announcement/add";

    private ClientAnnouncementManage() {

    }

    public static ClientAnnouncementManage getInstance() {
        if (client == null) {
            client = new ClientAnnouncementManage();
        }
        return client;
    }

    /**
     * 新增并發布廣播
     *
     * @param date       日期，用戶設定待辦所播送的日期，用於時間播送標記
     * @param title      標題
     * @param text       內容
     * @param signature  標簽
     * @param sendercode 發布人code
     */
    @Override
    public void addAnnouncement(long date, String title, String text, String signature, String sendercode)
            throws DakaErrorException {
        // A non-zero retcode reaches the caller with the server's retcode and msg; every other
        // failure is rewrapped with EXCEPTIONCODE.
        try {
            JSONObject request = new JSONObject();
            // The date goes into the body as the raw long the caller passed.
            request.put("date", date);
            request.put("title", title);
            request.put("text", text);
            request.put("signature", signature);
            request.put("sendercode", sendercode);
            // post 并接受传回结果
            JSONObject result = HttpUtil.post(AddAnnouncementPath, request);
            // optInt yields 0 when retcode is missing, so a response without it counts as success.
            // A null result throws NullPointerException here, which the catch below wraps with
            // EXCEPTIONCODE.
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            // This is rethrown as is, so the general catch below does not wrap it again and lose
            // the server's retcode.
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
        }

    }

    /**
     * Same request and error handling as addAnnouncement, plus an optional receivers list.
     */
    @Override
    public void addAnnouncementAppointReceivers(long date, String title, String text, String signature,
                                                String sendercode, List<String> receivers) throws DakaErrorException {
        try {
            JSONObject request = new JSONObject();
            request.put("date", date);
            request.put("title", title);
            request.put("text", text);
            request.put("signature", signature);
            request.put("sendercode", sendercode);
            // A null list leaves the receivers key out entirely, while an empty list sends an
            // empty array.
            if (receivers != null) {
                JSONArray ja = new JSONArray();
                for (String code : receivers) {
                    ja.put(code);
                }
                request.put("receivers", ja);
            }
            // post 并接受传回结果
            JSONObject result = HttpUtil.post(AddAnnouncementPath, request);
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a JSON or network error, is reported with code -1 and the
            // cause's message.
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, e.getMessage(), e);
        }

    }


}
