/*
 * A staff code paired with a face picture link, set only by the constructor and read by
 * ClientFaceManage when it encodes a request.
 */
package com.cyvonia.cam.sdk.face;

/**
 * 人脸信息
 *
 */
public class FaceInfo {
    /** 员工工号 */
    private String staffcode;
    /** 图片链接 */
    private String picurl;

    public FaceInfo(String staffcode, String picurl) {
        this.staffcode = staffcode;
        this.picurl = picurl;
    }

    public String getStaffcode() {
        return staffcode;
    }

    public String getPicurl() {
        return picurl;
    }

}
