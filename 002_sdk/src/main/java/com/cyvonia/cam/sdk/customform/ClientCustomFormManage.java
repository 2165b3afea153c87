/*
 * Sends custom form definitions to a server in one request. pushCustomFormDefinitions hands the
 * list of Form objects to encodeForms, which builds a JSON array of form objects. encodeForms
 * delegates each nested list to encodeItems, encodeListItems, encodeFilters or encodeTabs, and
 * encodeItems also calls itself for an item's quoted and child forms. The resulting array goes
 * under the "forminfolist" key of a single JSONObject, which is posted through HttpUtil.post to
 * the push path, and the reply's retcode decides success. One shared instance comes from
 * getInstance; the class keeps no other state.
 */
package com.cyvonia.cam.sdk.customform;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientCustomFormManage implements CustomFormManage {
    // generate form
    public final static String JK_NAME = "name";
    /**
     * Several of these keys (name, state, id, type, operate, title) carry the same text as
     * constants in DakaConstant. This class does not implement that interface, so the unqualified
     * names below always mean the fields declared here.
     */
    public final static String JK_STATE = "state";
    public final static String JK_TAB_ID = "tabid";
    public final static String JK_TAB_NAME = "tabname";
    /**
     * Forms use "id" for their own identifier, while items, list items and filters use "itemid"
     * (JK_ITEM_ID), so the two identifier keys are not interchangeable.
     */
    public final static String JK_ID = "id";
    public final static String JK_TYPE = "type";
    public final static String JK_FORMINFO_LIST = "forminfolist";// formlist
    public final static String JK_DEFINITONS = "definitions";// itemlist
    public final static String JK_ITEM_TYPE = "itemtype";
    public final static String JK_ITEM_ID = "itemid";
    public final static String JK_NOT_NULL = "notnull";
    public final static String JK_READ_ONLY = "readonly";
    public final static String JK_IS_MORE_ROWS = "ismorerows";
    public final static String JK_MAX_LENGTH = "maxlength";
    public final static String JK_MIN_LENGTH = "minlength";
    public final static String JK_BASE_TYPE = "basetype";
    public final static String JK_MAX_COUNT = "maxcount";
    public final static String JK_IS_SPREAD = "isspread";
    public final static String JK_MAX_VALUE = "maxvalue";
    public final static String JK_MIN_VALUE = "minvalue";
    public final static String JK_NUMERICAL_UNIT = "numericalunit";
    public final static String JK_SWITCH_LIMITS = "switchlimits";
    public final static String JK_DATE_FORMAT = "dateformat";
    public final static String JK_RANGE_ENABLE = "rangeenable";
    public final static String JK_QUOTE_FORM = "quoteform";
    public final static String JK_HINT = "hint";
    public final static String JK_RECORD_LIMIT = "recordlimit";
    public final static String JK_ALBUMENENABLE = "albumenenable";
    public final static String JK_VIDEO_ENABLE = "videoenable";
    public final static String JK_LOCATE_TYPE = "locatetype";
    public final static String JK_IS_DRIVE = "isdrive";
    public final static String JK_RELATED_FORM = "relatedform";
    public final static String JK_MULTIPLE = "multiple";
    public final static String JK_DEFAULT_VALUE = "defaultvalue";
    public final static String JK_OPERATE = "operate";

    public final static String JK_FILTER_DEFINITIONS = "filterdefinitions";// filterlist
    public final static String JK_IS_SHOW_VALUE = "isshowvalue";
    public final static String JK_IS_SHOW_IN_BILL = "isshowinbill";
    public final static String JK_IS_SHOW_TITLE = "isshowtitle";
    public final static String JK_MAX_ROWS = "maxrows";
    public final static String JK_LIST_DEFINITIONS = "listdefinitions";
    public final static String JK_TAB_LIST = "tablist";
    public final static String JK_AUDIT_TAB_LIST = "audittablist";
    public final static String JK_MAX_DECIMAL = "maxdecimal";
    public final static String JK_RELATE_LIST_DEFINITIONS = "relatedlistdefinitions";// itemlist
    public final static String JK_IS_MULTIPLE = "ismultiple";
    public final static String JK_TITLE = "title";
    public final static String JK_VALUE_TYPE = "valuetype";
    public final static String JK_RELATED_TAG = "relatedtag";


    /**
     * Filled by getInstance on its first call and null until then.
     */
    private static ClientCustomFormManage clientCustomFormManage;
    public final static String PUSH_CUSTOM_FORM_SERLVET_PATH = "/form/pushdefinitions";


    /**
     * Creates the instance on the first call, while the field is still null, and returns that same
     * object on every later call.
     */
    public static ClientCustomFormManage getInstance() {
        if (clientCustomFormManage == null) {
            clientCustomFormManage = new ClientCustomFormManage();
        }
        return clientCustomFormManage;
    }

    /**
     *
     * pushdefinitions:push of custom form definitions
     *
     */
    @Override
    public void pushCustomFormDefinitions(List<Form> forms) throws DakaErrorException {
        JSONObject data = new JSONObject();
        // encodeForms runs before the try block. A null forms list, or a null nested list,
        // therefore surfaces as a NullPointerException from the for-each loops rather than being
        // wrapped in DakaErrorException.
        data.put(JK_FORMINFO_LIST, encodeForms(forms));
        try {
            // A nonzero retcode reaches the caller with the server's retcode and msg; any other
            // failure of the post is printed and rethrown with code -1.
            JSONObject ret = HttpUtil.post(PUSH_CUSTOM_FORM_SERLVET_PATH, data);
            // The full response object is printed to standard output on every call, whether it
            // reports success or failure.
            System.out.println(ret);
            // optInt returns 0 when the key is missing or cannot be read as a number, so a reply
            // without a usable retcode is treated as success.
            int retcode = ret.optInt("retcode");
            if (retcode != 0) {
                throw new DakaErrorException(retcode, ret.optString("msg"), null);
            }
        } catch (DakaErrorException e) {
            // Rethrown unchanged so that the general catch below does not replace the server's
            // code and message.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
    }

    /**
     * encode items
     */
    private JSONArray encodeItems(List<Item> items) {
        // Each item becomes one JSON object. With org.json, passing a null value to put leaves
        // that key out, so a null from a scalar getter simply drops the key. Every list getter,
        // however, must return a non-null list.
        JSONArray data = new JSONArray();
        for (Item item : items) {
            JSONObject json = new JSONObject();
            json.put(JK_ITEM_ID, item.getId());
            json.put(JK_ITEM_TYPE, item.getItemType());
            json.put(JK_NAME, item.getName());
            json.put(JK_NOT_NULL, item.isNotNull());
            json.put(JK_STATE, item.getState());
            json.put(JK_BASE_TYPE, item.getBaseType());
            json.put(JK_MAX_COUNT, item.getMaxCount());
            json.put(JK_IS_SPREAD, item.isSpread());
            json.put(JK_IS_MORE_ROWS, item.isMoreRow());
            json.put(JK_MAX_LENGTH, item.getMaxLength());
            json.put(JK_MIN_LENGTH, item.getMinLength());
            json.put(JK_HINT, item.getHint());
            json.put(JK_MAX_VALUE, item.getMaxValue());
            json.put(JK_MIN_VALUE, item.getMinValue());
            json.put(JK_MAX_DECIMAL, item.getMaxDecimal());
            json.put(JK_NUMERICAL_UNIT, item.getNumericalUnit());
            // Switch limits become a flat array of strings, kept in their list order.
            json.put(JK_SWITCH_LIMITS, encodeListString(item.getSwithLimits()));
            json.put(JK_DATE_FORMAT, item.getDateFormat());
            json.put(JK_RANGE_ENABLE, item.isRangeEnable());
            // Quoted and child forms are themselves lists of items, encoded by calling this method
            // recursively. The recursion stops only when those lists are empty, so an item that
            // contains itself at any depth would recurse until the stack overflows.
            json.put(JK_QUOTE_FORM, encodeItems(item.getQuotedForm()));
            json.put(JK_RECORD_LIMIT, item.getRecordLimit());
            json.put(JK_VIDEO_ENABLE, item.isEnableVideo());
            json.put(JK_ALBUMENENABLE, item.isEnableAlbum());
            json.put(JK_LOCATE_TYPE, item.getLocateType());
            json.put(JK_RELATED_FORM, encodeItems(item.getChildForm()));
            json.put(JK_IS_DRIVE, item.isDrive());
            // Uses the same shape as the form-level list definitions, so an item's related list
            // and a form's list definitions serialize identically.
            json.put(JK_RELATE_LIST_DEFINITIONS, encodeListItems(item.getListItems()));
            json.put(JK_RELATED_TAG, item.getRelatedTag());
            data.put(json);
        }
        return data;
    }
    /**
     * encode strings
     */
    private JSONArray encodeListString(List<String> strs) {
        JSONArray data = new JSONArray();
        for (String str : strs) {
            data.put(str);
        }
        return data;
    }
    /**
     * encode tabs
     */
    private JSONArray encodeTabs(List<Tab> tabs) {
        JSONArray data = new JSONArray();
        for (Tab tab : tabs) {
            JSONObject json = new JSONObject();
            // Tabs carry only an id and a name, under "tabid" and "tabname" rather than the "id"
            // and "name" keys that forms use.
            json.put(JK_TAB_ID, tab.getId());
            json.put(JK_TAB_NAME, tab.getName());
            data.put(json);
        }
        return data;
    }
    /**
     * encode list items
     */
    private JSONArray encodeListItems(List<ListItem> items) {
        JSONArray data = new JSONArray();
        for (ListItem item : items) {
            JSONObject json = new JSONObject();
            json.put(JK_ITEM_ID, item.getId());
            json.put(JK_ITEM_TYPE, item.getType());
            json.put(JK_MAX_ROWS, item.getMaxRows());
            json.put(JK_IS_SHOW_TITLE, item.isShowTitle());
            json.put(JK_IS_SHOW_VALUE, item.isShowValue());
            json.put(JK_IS_SHOW_IN_BILL, item.isShowInBill());
            data.put(json);
        }
        return data;
    }
    /**
     * encode forms
     */
    private JSONArray encodeForms(List<Form> forms) {
        JSONArray data = new JSONArray();
        for (Form form : forms) {
            JSONObject json = new JSONObject();
            json.put(JK_ID, form.getId());
            json.put(JK_NAME, form.getName());
            json.put(JK_TYPE, form.getType());
            json.put(JK_DEFINITONS, encodeItems(form.getItems()));
            // Each form carries five arrays. A form with nothing in one of these lists still sends
            // that key with an empty array, because an empty JSONArray is not null.
            json.put(JK_LIST_DEFINITIONS, encodeListItems(form.getListItems()));
            json.put(JK_FILTER_DEFINITIONS, encodeFilters(form.getFilters()));
            json.put(JK_TAB_LIST, encodeTabs(form.getTabs()));
            // The same tab encoder serves both the normal and the audit tab lists; only the key
            // differs.
            json.put(JK_AUDIT_TAB_LIST, encodeTabs(form.getAuditTabs()));
            data.put(json);
        }
        return data;
    }
    /**
     * encode filters
     */
    private JSONArray encodeFilters(List<Filter> filters) {
        JSONArray data = new JSONArray();
        for (Filter filter : filters) {
            JSONObject json = new JSONObject();
            // Filters are keyed by the same "itemid" and "itemtype" names as items, plus their own
            // title, value type, operate, default value and multiple flag.
            json.put(JK_ITEM_ID, filter.getId());
            json.put(JK_ITEM_TYPE, filter.getType());
            json.put(JK_TITLE, filter.getTitle());
            json.put(JK_VALUE_TYPE, filter.getValueType());
            json.put(JK_OPERATE, filter.getOperate());
            json.put(JK_DEFAULT_VALUE, filter.getDefaultValue());
            json.put(JK_IS_MULTIPLE, filter.isMuliple());
            data.put(json);
        }
        return data;
    }



}
