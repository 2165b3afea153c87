/*
 * Holds an office phone number as four strings (country code, area code, number and extension) and
 * parses them from, and writes them to, a JSON object with fixed keys. setOfficeTel, which the
 * constructor also calls, loads the fields from JSON text. toJson writes them out, and
 * equals(String) compares against that output. isEmpty checks the fields against their starting
 * values, and isCorrect checks length limits.
 */
package com.cyvonia.cam.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办公电话实体类
 *
 */
public class OfficeTel {
    private static final String JS_C_CODE = "c_code";
    private static final String JS_CODE = "a_code";
    private static final String JS_NUMBER = "number";
    private static final String JS_EXTENSION = "extension";
    private static final String JS_CHINACODE = "86";

    private static final int C_CODE_LIMIT = 3;
    private static final int CODEANDNUMBER_LIMIT = 12;
    private static final int EXTENSION_LIMIT = 10;

    /**
     * The fields start as the default country code and empty strings, which is exactly the state
     * isEmpty reports as empty.
     */
    private String c_code = JS_CHINACODE;
    private String code = "";
    private String number = "";
    private String extension = "";

    /**
     * A malformed JSON string is swallowed here, so the object keeps its default values.
     */
    public OfficeTel(String tel) {
        try {
            setOfficeTel(tel);
        } catch (JSONException e) {

        }
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * 设置办公电话
     * 
     * @param tel
     * @throws JSONException
     */
    public void setOfficeTel(String tel) throws JSONException {
        JSONObject js = new JSONObject();
        if (!StrUtil.isEmpty(tel)) {
            js = new JSONObject(tel);
        }

        // Text that StrUtil.isEmpty treats as empty, or an object with no keys, changes nothing.
        // Otherwise, each missing key resets its field to the default, even if that field was set
        // earlier.
        if (js != null && js.length() > 0) {
            c_code = js.optString(JS_C_CODE, JS_CHINACODE);
            code = js.optString(JS_CODE, "");
            number = js.optString(JS_NUMBER, "");
            extension = js.optString(JS_EXTENSION, "");
        }
    }

    /**
     * 办公电话转JSON
     * 
     * @return
     * @throws JSONException
     */
    public JSONObject toJson() throws JSONException {
        JSONObject js = new JSONObject();
        js.put(JS_C_CODE, c_code);
        js.put(JS_CODE, code);
        js.put(JS_NUMBER, number);
        js.put(JS_EXTENSION, extension);
        return js;
    }

    /**
     * Compares all four fields as strings. It overloads Object.equals rather than overriding it,
     * so hash-based collections do not use it.
     */
    public boolean equals(OfficeTel tel) {
        if (!c_code.equals(tel.getC_code())) {
            return false;
        }

        if (!code.equals(tel.getCode())) {
            return false;
        }

        if (!number.equals(tel.getNumber())) {
            return false;
        }

        if (!extension.equals(tel.getExtension())) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否一致
     * 
     * @param officetel
     * @return
     */
    public boolean equals(String officetel) {
        // A null string matches only an empty phone.
        if (officetel == null) {
            return isEmpty();
        }

        try {
            // Matches only when the string is the same as toJson's output character for character,
            // so the same values with a different key order or spacing compare as unequal.
            return officetel.equals(toJson().toString());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否为空
     * 
     * @return true为空，false不为空
     */
    public boolean isEmpty() {
        if (!c_code.equals(JS_CHINACODE)) {
            return false;
        }

        if (!StrUtil.isEmpty(code)) {
            return false;
        }

        if (!StrUtil.isEmpty(number)) {
            return false;
        }

        if (!StrUtil.isEmpty(extension)) {
            return false;
        }
        return true;
    }

    /**
     * 是否符合办公电话格式
     * 
     * @return
     */
    public boolean isCorrect() {
        if (c_code.length() > C_CODE_LIMIT) {
            return false;
        }

        // Area code and number share one limit: "0755" plus "12345678" is 12 characters and
        // passes, while one more digit makes 13 and fails.
        if (code.length() + number.length() > CODEANDNUMBER_LIMIT) {
            return false;
        }

        if (extension.length() > EXTENSION_LIMIT) {
            return false;
        }

        return true;
    }
}
