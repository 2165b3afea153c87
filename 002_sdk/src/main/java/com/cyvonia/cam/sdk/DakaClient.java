/*
 * Holds the API credentials and the cached access token in one lazily created shared instance, and
 * hands out the shared manager for each feature area. init stores the key, random string and
 * secret, then fetches a token at once through ClientToken. ClientToken reads those credentials
 * back through getInstance, so the setters must run before the fetch. getToken reuses the cached
 * token until it is null or isFailed reports true, while refreshToken always fetches a new one.
 * getTokenPararm wraps the current token in a map with a single "token" entry.
 */
package com.cyvonia.cam.sdk;

import com.cyvonia.cam.sdk.announcement.AnnouncementManage;
import com.cyvonia.cam.sdk.announcement.ClientAnnouncementManage;
import com.cyvonia.cam.sdk.announcement.ClientSystemMsgManage;
import com.cyvonia.cam.sdk.announcement.SystemMsgManage;
import com.cyvonia.cam.sdk.attendence.AttendenceManage;
import com.cyvonia.cam.sdk.attendence.ClientAttendenceManage;
import com.cyvonia.cam.sdk.customform.ClientCustomFormManage;
import com.cyvonia.cam.sdk.customform.CustomFormManage;
import com.cyvonia.cam.sdk.face.ClientFaceManage;
import com.cyvonia.cam.sdk.face.FaceManager;
import com.cyvonia.cam.sdk.cyvonia.customervisit.ClientCustomerCheckManager;
import com.cyvonia.cam.sdk.cyvonia.customervisit.CustomerCheckManager;
import com.cyvonia.cam.sdk.project.ClientProjectManage;
import com.cyvonia.cam.sdk.project.ProjectManage;
import com.cyvonia.cam.sdk.staff.ClientStaffManage;
import com.cyvonia.cam.sdk.staff.StaffManage;
import com.cyvonia.cam.sdk.todo.ClientTodoManage;
import com.cyvonia.cam.sdk.todo.TodoManage;
import com.cyvonia.cam.sdk.welfare.ClientWelfareManage;
import com.cyvonia.cam.sdk.welfare.WelfareManager;
import com.cyvonia.cam.sdk.workcontent.ClientWorkContentManage;
import com.cyvonia.cam.sdk.workcontent.WorkContentManage;

import java.util.HashMap;
import java.util.Map;

public class DakaClient {
    private String apiKey;
    private String apiSecret;
    private String apiNoncestr;
    /**
     * The cached token; init, getToken and refreshToken replace it.
     */
    private DakaToken token;

    /**
     * The one shared instance, created on the first getInstance call and returned on every later
     * call.
     */
    private static DakaClient client;

    private DakaClient() {
    }

    /**
     * 初始化账号信息
     *
     * @param apiKey
     * @param apiNoncestr
     * @param apiSecret
     * @throws DakaErrorException
     * @throws Exception
     */
    public void init(String apiKey, String apiNoncestr, String apiSecret) throws DakaErrorException, Exception {
        // The credentials are stored before the token request because ClientToken reads them from
        // this same instance.
        setApiKey(apiKey);
        setApiNoncestr(apiNoncestr);
        setApiSecret(apiSecret);
        token = ClientToken.getToken();
    }

    /**
     * Creating the instance does not set credentials, so they stay null until init runs.
     */
    public static DakaClient getInstance() {
        if (client == null) {
            client = new DakaClient();
        }
        return client;
    }

    /**
     * Each manager accessor returns that manager's own shared instance; this class keeps no
     * reference to it.
     */
    public StaffManage getStaffManage() {
        return ClientStaffManage.getInstance();
    }

    public TodoManage getTodoManage() {
        return ClientTodoManage.getInstance();
    }

    public AttendenceManage getAttendenceManage() {
        return ClientAttendenceManage.getInstance();
    }

    public ProjectManage getProjectManage() {
        return ClientProjectManage.getInstance();
    }

    public WorkContentManage getWorkContentManage() {
        return ClientWorkContentManage.getInstance();
    }

    public AnnouncementManage getAnnoucementManage() {
        return ClientAnnouncementManage.getInstance();
    }

    public WelfareManager getWelfareManager() {
        return ClientWelfareManage.getInstance();
    }

    public FaceManager getFaceManager() {
        return ClientFaceManage.getInstance();
    }

    public CustomFormManage getCustomFormManage() {
        return ClientCustomFormManage.getInstance();
    }

    public SystemMsgManage getSystemMsyManage() {
        return ClientSystemMsgManage.getInstance();
    }

    public CustomerCheckManager getCustomerCheckManager() {
        return ClientCustomerCheckManager.getInstance();
    }

    /**
     * A token is fetched lazily here, so this works even before init has run, as long as the
     * credentials are set.
     */
    public String getToken() throws DakaErrorException, Exception {

        // A token is fetched again when none is cached yet or the cached one reports failure;
        // otherwise the stored value is returned with no request.
        if (token == null || token.isFailed()) {
            token = ClientToken.getToken();
        }
        return token.getToken();

    }

    /**
     * The token is replaced even if the cached one is still valid.
     */
    public void refreshToken() throws Exception {
        token = ClientToken.getToken();
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getApiNoncestr() {
        return apiNoncestr;
    }

    private void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    private void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    private void setApiNoncestr(String apiNoncestr) {
        this.apiNoncestr = apiNoncestr;
    }

    /**
     * 获取完整url参数
     *
     * @return
     * @throws DakaErrorException
     * @throws Exception
     */
    public Map<String, String> getTokenPararm() throws DakaErrorException, Exception {

        // A new map is built on every call, so callers can add their own parameters without
        // touching shared state.
        Map<String, String> params = new HashMap<String, String>();

        // The static client is the same object as this one, because the private constructor is
        // only called from getInstance.
        params.put("token", client.getToken());

        return params;
    }

}
