package com.cyvonia.cam.sdk.util;

public class StrUtil {

    /**
     * @return true for null or an empty string
     */
    public static boolean isEmpty(String str) {
        // A string of spaces is not empty here; nothing is trimmed.
        return str == null || str.length() == 0;
    }
}
