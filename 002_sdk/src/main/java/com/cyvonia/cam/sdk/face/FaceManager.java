package com.cyvonia.cam.sdk.face;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 人脸信息接口
 *
 */
public interface FaceManager {
    /**
     * 根据图片链接来同步人脸信息，返回同步失败的工号
     */
    public List<String> synchronousFace(List<FaceInfo> faceInfoList)
            throws DakaErrorException, SocketTimeoutException, Exception;

}
