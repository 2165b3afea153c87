/*
 * Sends staff face photos, given as links, to /face/synchronous and returns the staff codes the
 * server reports as failed. synchronousFace encodes the list with encodeFaceInfo, posts it with
 * HttpUtil.post, throws DakaErrorException for a nonzero retcode and then reads the failstaff
 * array. Unlike the customer visit client, it does not wrap other exceptions. Both catch blocks
 * rethrow what they caught, so timeouts and parsing errors reach the caller in their own types.
 */
package com.cyvonia.cam.sdk.face;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 人脸信息接口实现
 *
 */
public class ClientFaceManage implements FaceManager {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static ClientFaceManage client;
    /** 同步人脸信息 */
    private static final String SYNCHRONOUS = "/face/synchronous";

    public static ClientFaceManage getInstance() {
        if (client == null) {
            client = new ClientFaceManage();
        }
        return client;
    }

    @Override
    public List<String> synchronousFace(List<FaceInfo> faceInfoList)
            throws DakaErrorException, SocketTimeoutException, Exception {
        List<String> staffList = new ArrayList<String>();
        JSONObject request = encodeFaceInfo(faceInfoList);
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(SYNCHRONOUS, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            }
            // If "failstaff" is missing, optJSONArray returns null and the loop throws
            // NullPointerException.
            JSONArray failstaffArray = result.optJSONArray("failstaff");
            for (int i = 0; i < failstaffArray.length(); i++) {
                staffList.add(failstaffArray.getString(i));
            }
            return staffList;
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Produces {"faceinfo":[{"code":staffcode,"picurl":link}, ...]} in input order; an empty input
     * gives an empty array.
     */
    private JSONObject encodeFaceInfo(List<FaceInfo> faceInfoList) {
        JSONObject sendJson = new JSONObject();
        JSONArray faceInfoArray = new JSONArray();

        for (FaceInfo faceInfo : faceInfoList) {
            JSONObject faceInfoJson = new JSONObject();
            faceInfoJson.put("code", faceInfo.getStaffcode());
            faceInfoJson.put("picurl", faceInfo.getPicurl());
            faceInfoArray.put(faceInfoJson);
        }
        sendJson.put("faceinfo", faceInfoArray);
        return sendJson;
    }
}
