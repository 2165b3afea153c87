package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.constant.DakaConstant;
import com.cyvonia.cam.sdk.staff.Staff;
import com.cyvonia.cam.sdk.util.HttpUtil;
import com.cyvonia.cam.sdk.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * work item manage
 */
public class ClientTodoManage implements TodoManage, DakaConstant {
    private static final String TodoPath = "/todo";
    private static final String SysMessagePath = "/sendsysmsg";

    private static ClientTodoManage client;

    /**
     * The instance is created lazily on the first call and the same one is returned afterwards;
     * nothing here guards the check against concurrent first calls.
     */
    public static ClientTodoManage getInstance() {
        if (client == null) {
            client = new ClientTodoManage();
        }
        return client;
    }

    @Override
    public void addTodoType(TodoType todoType) throws DakaErrorException {

        if (todoType == null) {
            throw new DakaErrorException(500, "参数不能为空", null);
        }
        int retcode = 0;
        String msg = "";
        try {
            JSONObject request = new JSONObject();
            request.put("moudle", 0);
            JSONObject data = encodeTodoType(todoType);
            request.put("operate", 0);
            request.put("data", data);
            JSONObject result = HttpUtil.post(TodoPath, request);

            // optInt gives 0 when "retcode" is absent, so a reply without it counts as success.
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            retcode = 500;
            msg = e.getMessage();
            // Every failure inside the try leaves here as code -1 with the real exception as
            // cause, so the retcode and msg set just above are never read.
            throw new DakaErrorException(-1, null, e);

        }

        // Only a well-formed reply with a nonzero retcode reaches this point, and the server's own
        // code and message are passed on.
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    /**
     * Same request as addTodoType except operate 1. The server tells add from modify only by this
     * number.
     */
    @Override
    public void modifyTodoType(TodoType todoType) throws DakaErrorException {

        if (todoType == null) {
            throw new DakaErrorException(500, "参数不能为空", null);
        }
        int retcode = 0;
        String msg = "";
        try {
            JSONObject request = new JSONObject();
            request.put("moudle", 0);
            JSONObject data = encodeTodoType(todoType);
            request.put("operate", 1);
            request.put("data", data);
            JSONObject result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            retcode = 500;
            msg = e.getMessage();
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    /**
     * A null id is left out of "data" by putOpt rather than sent as null. Building the request
     * happens outside the try, so only the HTTP call is wrapped as -1.
     */
    @Override
    public void deleteTodoType(String todoTypeId) throws DakaErrorException {
        JSONObject request = new JSONObject();
        request.put("moudle", 0);
        JSONObject data = new JSONObject();
        request.putOpt("operate", 2);
        data.putOpt("id", todoTypeId);
        request.put("data", data);
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    @Override
    public void addTodo(TodoEntity todoEntity) throws DakaErrorException {
        if (todoEntity == null) {
            throw new DakaErrorException(500, "参数不能为空", null);
        }
        int retcode = 0;
        String msg = "";
        try {
            JSONObject request = new JSONObject();
            request.put("moudle", 1);
            // The entity's auditor, cc and audited lists must be non-null. A null list fails the
            // loop with a NullPointerException, which the catch turns into code -1.
            JSONObject data = decodeTodoEntity(todoEntity);
            request.put("operate", 0);
            request.put("data", data);
            JSONObject result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            retcode = 500;
            msg = e.getMessage();
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    /**
     * Operate 1 on module 1 records an audit. A missing auditor raises a 500 inside
     * decodeTodoAudit, but it still reaches the caller as -1 through the catch.
     */
    @Override
    public void auditTodo(AuditTodo auditTodo) throws DakaErrorException {
        if (auditTodo == null) {
            throw new DakaErrorException(500, "参数不能为空", null);
        }
        int retcode = 0;
        String msg = "";
        try {
            JSONObject request = new JSONObject();
            request.put("moudle", 1);
            JSONObject data = decodeTodoAudit(auditTodo);
            request.put("operate", 1);
            request.put("data", data);
            JSONObject result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            retcode = 500;
            msg = e.getMessage();
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    @Override
    public void deleteTodo(String todoId) throws DakaErrorException {
        JSONObject request = new JSONObject();
        request.put("moudle", 1);
        JSONObject data = new JSONObject();
        request.putOpt("operate", 2);
        data.putOpt("id", todoId);
        request.put("data", data);
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
    }

    /**
     * Builds the audit payload. The action is sent as its numeric getAction() value, and a null
     * action fails with a NullPointerException.
     */
    private JSONObject decodeTodoAudit(AuditTodo auditTodo) throws DakaErrorException {
        JSONObject js = new JSONObject();
        Staff auditor = auditTodo.getAuditor();
        if (auditor == null) {
            throw new DakaErrorException(500, "审批人不能为空", null);
        }
        JSONObject auditorJo = new JSONObject();
        auditorJo.put(key_code, auditor.getCode());
        auditorJo.put(key_name, auditor.getName());
        auditorJo.put(key_phone, auditor.getPhone());
        js.put("auditor", auditorJo);
        js.put("audittime", auditTodo.getAuditTime());
        js.put("id", auditTodo.getTodoId());
        js.put("action", auditTodo.getAction().getAction());
        js.put("text", auditTodo.getText());

        return js;
    }

    /**
     * Cc entries carry only code and name, while auditors, creator and audited staff also carry
     * phone. Null scalar values are dropped by putOpt, so the server must tolerate missing keys.
     */
    private JSONObject decodeTodoEntity(TodoEntity todoEntity) throws DakaErrorException {
        JSONObject js = new JSONObject();
        js.putOpt("id", todoEntity.getId());
        js.putOpt("type", todoEntity.getTodoTypeId());
        JSONArray auditorsJa = new JSONArray();
        List<Staff> auditors = todoEntity.getAuditor();
        for (Staff staff : auditors) {
            JSONObject staffJs = new JSONObject();
            staffJs.putOpt(key_code, staff.getCode());
            staffJs.putOpt(key_name, staff.getName());
            staffJs.putOpt(key_phone, staff.getPhone());// 方法会判断空，所以不用判断了
            auditorsJa.put(staffJs);
        }
        js.putOpt("auditor", auditorsJa);

        JSONArray ja_cc = new JSONArray();
        List<Staff> ccList = todoEntity.getCcList();
        for (Staff staff : ccList) {
            JSONObject staffJs = new JSONObject();
            staffJs.putOpt(key_code, staff.getCode());
            staffJs.putOpt(key_name, staff.getName());
            ja_cc.put(staffJs);
        }
        js.putOpt("cclist", ja_cc);

        // The creator is checked only after the auditor and cc lists are built. A request with
        // both problems reports whichever fails first.
        Staff creater = todoEntity.getCreater();
        if (creater == null) {
            throw new DakaErrorException(500, "创建人不能为空", null);
        }
        JSONObject staffJo = new JSONObject();
        staffJo.put(key_code, creater.getCode());
        staffJo.put(key_name, creater.getName());
        staffJo.put(key_phone, creater.getPhone());
        js.putOpt("creater", staffJo);
        js.putOpt("createtime", todoEntity.getCreatetime());

        JSONArray auditedCodes = new JSONArray();
        List<AuditInfo> auditedcodes = todoEntity.getAuditeds();
        for (AuditInfo auditInfo : auditedcodes) {
            JSONObject auditInfoJson = new JSONObject();
            JSONObject staffJs = new JSONObject();
            // Each AuditInfo must have a staff; a null one fails on getCode.
            Staff staff = auditInfo.getStaff();
            staffJs.putOpt(key_code, staff.getCode());
            staffJs.putOpt(key_name, staff.getName());
            staffJs.putOpt(key_phone, staff.getPhone());
            auditInfoJson.putOpt("staff", staffJs);
            auditInfoJson.putOpt("text", auditInfo.getText());
            auditInfoJson.putOpt("time", auditInfo.getTime());
            auditInfoJson.putOpt("action", auditInfo.getAction());
            auditedCodes.put(auditInfoJson);
        }

        js.putOpt("auditeds", auditedCodes);
        js.putOpt("title", todoEntity.getTitle());
        js.putOpt("description", todoEntity.getDescription());
        JSONArray actionArray = new JSONArray();
        // Unlike encodeTodoType, a null action list is rejected here instead of being sent as an
        // empty array.
        List<TodoAction> actions = todoEntity.getActions();
        if (actions == null) {
            throw new DakaErrorException(500, "待办操作按钮不能为空", null);
        }
        for (TodoAction todoAction : actions) {
            actionArray.put(todoAction.encode());
        }
        js.putOpt("actions", actionArray);
        // "dataurl" is sent only when non-empty, so the server sees no key rather than an empty
        // string.
        if (!StrUtil.isEmpty(todoEntity.getDataUrl())) {
            js.putOpt("dataurl", todoEntity.getDataUrl());
        }
        return js;
    }

    private JSONObject encodeTodoType(TodoType todoType) throws DakaErrorException {
        JSONObject js = new JSONObject();
        js.put("id", todoType.getId());
        js.put("name", todoType.getName());
        js.put("order", todoType.getOrder());
        TodoDataType dataType = todoType.getDataType();
        if (dataType == null) {
            throw new DakaErrorException(500, "待办数据类型不能为空", null);
        }
        js.put("flowtype", todoType.getFlowType());
        js.put("datatype", dataType.ordinal());
        js.put("showfieldnum", todoType.getShowFieldNum());
        // "hidden" is written only when true. The reader defaults it to false, so both ends agree.
        if (todoType.isHidden()) {
            js.put("hidden", todoType.isHidden());
        }
        // Only KEY_VALUE types need fields, and at least one is required. Other data types send no
        // "fileds" key, even if fields were set.
        if (dataType.equals(TodoDataType.KEY_VALUE)) {
            JSONArray ja = new JSONArray();
            List<TodoField> fileds = todoType.getFileds();
            if (fileds != null && fileds.size() > 0) {
                for (TodoField todoFile : fileds) {
                    ja.put(todoFile.encode());
                }
            } else {
                throw new DakaErrorException(500, "字段fileds不能为空", null);
            }
            js.put("fileds", ja);
        }
        // A type may have no actions; null becomes an empty "actions" array.
        List<TodoAction> actions = todoType.getActions();
        if (actions == null) {
            actions = new ArrayList<TodoAction>(0);
        }
        JSONArray ja = new JSONArray();
        for (TodoAction todoAction : actions) {
            ja.put(todoAction.encode());
        }
        js.put("actions", ja);
        return js;
    }

    /**
     * 反向解析
     * 
     * @param todoTypeJson
     * @return
     * @throws DakaErrorException
     */
    public TodoType decodeTodoType(JSONObject todoTypeJson) throws DakaErrorException {
        TodoType todoType = new TodoType();
        todoType.setId(todoTypeJson.optString("id"));
        todoType.setName(todoTypeJson.optString("name"));
        todoType.setOrder(todoTypeJson.optLong("order"));
        todoType.setHidden(todoTypeJson.optBoolean("hidden", false));
        int dataTypeIndex = todoTypeJson.optInt("datatype");
        todoType.setDataType(TodoDataType.values()[dataTypeIndex]);
        List<TodoField> fileds = new ArrayList<TodoField>();
        JSONArray fieldsJson = todoTypeJson.optJSONArray("fileds");
        if (fieldsJson != null) {
            for (int i = 0; i < fieldsJson.length(); i++) {
                // optJSONObject gives null for a non-object entry. decodeField and decodeAction
                // would then throw a NullPointerException.
                JSONObject fieldJson = fieldsJson.optJSONObject(i);
                TodoField todoField = decodeField(fieldJson);
                fileds.add(todoField);
            }
        }
        todoType.setFileds(fileds);
        List<TodoAction> actions = new ArrayList<TodoAction>();
        JSONArray actionsJson = todoTypeJson.optJSONArray("actions");
        if (actionsJson != null) {
            for (int i = 0; i < actionsJson.length(); i++) {
                JSONObject actionJson = actionsJson.optJSONObject(i);
                TodoAction todoAction = decodeAction(actionJson);
                actions.add(todoAction);
            }
        }
        todoType.setActions(actions);
        todoType.setFileds(fileds);
        return todoType;
    }

    /**
     * All keys are optional. Absent ones become "", 0 or false, as the optX defaults give.
     */
    private TodoAction decodeAction(JSONObject actionJson) {
        String id = actionJson.optString("id");
        String title = actionJson.optString("title");
        int action = actionJson.optInt("action");
        int responselength = actionJson.optInt("responselength");
        boolean requireresponse = actionJson.optBoolean("requireresponse");
        long order = actionJson.optLong("order");
        return new TodoAction(id, title, action, responselength, requireresponse, order);
    }

    /**
     * The numeric type is mapped by getTdoFieldType; what it returns for an unknown number is
     * decided there.
     */
    public TodoField decodeField(JSONObject todoFieldJson) {
        String id = todoFieldJson.optString("id");
        String name = todoFieldJson.optString("name");
        TodoFieldType type = TodoFieldType.getTdoFieldType(todoFieldJson.optInt("type"));
        int order = todoFieldJson.optInt("order");
        return new TodoField(id, name, type, order);
    }

    /**
     * 根据待办类型ID获取待办类型
     * 
     * @param todoTypeId
     * @return
     * @throws DakaErrorException
     */
    @Override
    public List<TodoType> getTodoType(String todoTypeId) throws DakaErrorException {
        List<TodoType> todoTypes = new ArrayList<TodoType>();
        JSONObject request = new JSONObject();
        request.put("moudle", 0);
        JSONObject data = new JSONObject();
        request.putOpt("operate", 3);
        data.putOpt("id", todoTypeId);
        request.put("data", data);
        int retcode = 0;
        String msg = "";
        JSONObject result;
        try {
            result = HttpUtil.post(TodoPath, request);
            retcode = result.optInt("retcode");
            // The exception thrown here has an empty message, because msg is read only in the
            // success branch, and the catch below swallows it anyway.
            if (retcode != 0) {
                throw new DakaErrorException(retcode, msg, null);
            } else {
                msg = result.optString("msg");
                JSONObject dataJson = result.optJSONObject("data");
                JSONArray  todoTypeJson = dataJson.optJSONArray("types");
                for (int i = 0; i < todoTypeJson.length(); i++) {
                    TodoType todoType = decodeTodoType(todoTypeJson.optJSONObject(i));
                    todoTypes.add(todoType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return todoTypes;
    }

    /**
     * 发送系统通知
     * 
     * @param sysmsg
     * @throws DakaErrorException
     */
    @Override
    public void sendSysMsg(SysMessageInfo sysmsg) throws DakaErrorException {
        if (sysmsg == null) {
            throw new DakaErrorException(500, "参数不能为空", null);
        }
        int retcode = 0;
        String msg = "";
        try {
            JSONObject request = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("sender", sysmsg.getSender());
            data.put("title", sysmsg.getTitle());
            data.put("sendtime", sysmsg.getSendtime());
            data.put("content", sysmsg.getContent());
            data.put("recordid", sysmsg.getRecordId());

            JSONArray ja = new JSONArray();
            if (sysmsg.getAddressees() != null) {
                for (String code : sysmsg.getAddressees()) {
                    ja.put(code);
                }
            }
            data.put("addressees", ja);
            if (sysmsg.getActions() != null && !sysmsg.getActions().isEmpty()) {
                ja = new JSONArray();
                for (SysMessageAction action : sysmsg.getActions()) {
                    JSONObject o = new JSONObject();
                    
                    // Action titles are trimmed before both checks and before sending. For
                    // example, " 同意 " is sent as "同意" (2 characters), and any title longer than 5
                    // characters after trimming is rejected.
                    if(action.getTitle() == null || action.getTitle().trim().isEmpty()){
                        // Raised inside the try, so the caller receives it wrapped as code -1 with
                        // this exception as cause.
                        throw new DakaErrorException(500,  "消息操作标题不允许为空", null);
                    }
                    String title = action.getTitle().trim();
                    if(title.length() > 5){
                        throw new DakaErrorException(500,  "消息操作标题不允许超过5个字符", null);
                    }
                    // Action codes are checked for emptiness but not trimmed, so a blank code of
                    // spaces passes.
                    if(action.getCode() == null || action.getCode().isEmpty()){
                        throw new DakaErrorException(500,  "消息操作码不允许为空", null);
                    }
                    
                    o.put("title", title);
                    o.put("code", action.getCode());
                    o.put("color", action.getColor());
                    o.put("enable", action.isEnable());
                    ja.put(o);
                }
                data.put("actions", ja);
            }
            if (sysmsg.getLinks() != null && !sysmsg.getLinks().isEmpty()) {
                // The addressee array variable is reused for a new array here, after it has
                // already been stored under "addressees".
                ja = new JSONArray();
                for (SysMessageLink link : sysmsg.getLinks()) {
                    JSONObject o = new JSONObject();
                    o.put("offset", link.getOffset());
                    o.put("limit", link.getLimit());
                    o.put("recordid", link.getRecordId());
                    o.put("billname", link.getBillName());
                    o.put("typeid", link.getTypeId());
                    ja.put(o);
                }
                data.put("links", ja);
            }
            request.put("data", data);
            JSONObject result = HttpUtil.post(SysMessagePath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            retcode = 500;
            msg = e.getMessage();
            throw new DakaErrorException(-1, null, e);
        }
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }

    }

    /**
     * These key names are shared by every staff object written above, for auditors, cc, creator
     * and audited staff.
     */
    public static final String key_code = "code";
    public static final String key_name = "name";
    public static final String key_phone = "phone";
}
