package com.cyvonia.cam.sdk.staff;

/**
 * Immutable avatar entry for one user; the fields are final and public, so there are no getters
 * and no setter can change them.
 */
public class StaffAvatarInfo {

    /** 用户账号 */
    public final String code;
    /** 头像img字符串 */
    public final String avatarStr;
    /** 头像文件格式 */
    public final String fileFormat;

    /**
     * 用户头像信息
     * <ul>
     * <li>{@code code}不能为空</li>
     * <li>{@code avatarStr}不能为空</li>
     * <li>{@code fileFormat}不能为空</li>
     * </ul>
     * 
     * @param code 用户账号
     * @param avatarStr 头像字符串
     * @param fileFormat 头像文件格式
     */
    public StaffAvatarInfo(final String code, final String avatarStr, final String fileFormat) {
        // The constructor does not check its arguments, so the non-empty rules above hold only if
        // callers keep them.
        this.code = code;
        this.avatarStr = avatarStr;
        this.fileFormat = fileFormat;
    }
}
