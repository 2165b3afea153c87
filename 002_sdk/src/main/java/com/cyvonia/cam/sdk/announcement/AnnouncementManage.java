package com.cyvonia.cam.sdk.announcement;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

/**
 * Publishing of announcements; both methods send to the same endpoint.
 */
public interface AnnouncementManage {


    /**
     *
     * @param date 日期，用戶設定待辦所播送的日期，用於時間播送標記
     * @param title 標題
     * @param text 內容
     * @param signature 標簽
     * @param sendercode 發布人code
     * @throws DakaErrorException
     */
    public void addAnnouncement(long date, String title, String text, String signature, String sendercode) throws DakaErrorException ;

    /**
     *
     * @param date 日期，用戶設定待辦所播送的日期，用於時間播送標記
     * @param title 標題
     * @param text 內容
     * @param signature 標簽
     * @param sendercode 發布人code
     * @param receivers 接收公告人的code(为空为全员)
     * @throws DakaErrorException
     */
    public void addAnnouncementAppointReceivers(long date, String title, String text, String signature, String sendercode, List<String> receivers) throws DakaErrorException ;

}
