/*
 * Client-side gateway that turns to-do type, to-do entry, audit and system-message objects into
 * JSON requests, posts them through HttpUtil and checks each reply. Each write method builds a
 * request with "moudle", "operate" and "data", fills "data" from one of the private encode
 * methods, and posts it to the to-do path. sendSysMsg instead posts only "data" to its own path. A
 * non-zero "retcode" in the reply becomes a DakaErrorException carrying the reply's code and
 * "msg". Any exception raised while building or posting is wrapped with EXCEPTIONCODE. getTodoType
 * is the one read path, decoding the returned types with decodeTodoType, decodeField and
 * decodeAction.
 */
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

public class ClientTodoManage implements TodoManage,DakaConstant{
	private static final String TodoPath = "/todo";
	private static final String SysMessagePath = "/sendsysmsg";
	private static ClientTodoManage client = null;
	/**
	 * Keys used for every staff object written by the encode methods.
	 */
	public final static String key_code = "code";
	public final static String key_name = "name";
	public final static String key_phone = "phone";
	
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls. The
	 * class keeps no request state in fields, so all callers can share it.
	 */
	public static ClientTodoManage getInstance(){
		if(null == client){
			client = new ClientTodoManage();
		}
		return client;
	}
	
	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#addTodoType(com.cyvonia.cam.sdk.todo.TodoType)
	 */
	@Override
	public void addTodoType(final TodoType todoType)throws DakaErrorException{
		// A null argument is rejected with code 500 before any request is built.
		if(null == todoType){
			throw new DakaErrorException(500, "\u9359\u509b\u669f\u6d93\u5d88\u5158\u6d93\u8679\u2516", null);
		}
		int retcode = 0;
		String msg = "";
		try {
			JSONObject request = new JSONObject();
			// Type calls send MODULE_TODO_TYPE under "moudle", and entry calls send MODULE_TODO.
			// The "operate" value then picks add, modify, delete or query.
			request.put("moudle", MODULE_TODO_TYPE);
			
			// encodeTodoType can throw DakaErrorException with code 500, either for a missing data
			// type or for KEY_VALUE without fields. Because that happens inside this try, the
			// catch below rethrows it with EXCEPTIONCODE and keeps the original as the cause.
			JSONObject data = encodeTodoType(todoType);
			request.put("operate", OPERATE_TODO_ADD);
			request.put("data", data);
			JSONObject result = HttpUtil.post(TodoPath, request);
			// optInt returns 0 when the reply has no "retcode", so such a reply counts as success.
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		// This check sits after the try so that the server's own code and message reach the caller
		// without being wrapped.
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	

	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#modifyTodoType(com.cyvonia.cam.sdk.todo.TodoType)
	 */
	@Override
	public void modifyTodoType(final TodoType todoType)throws DakaErrorException{
		if(null == todoType){
			throw new DakaErrorException(500, "\u9359\u509b\u669f\u6d93\u5d88\u5158\u6d93\u8679\u2516", null);
		}
		int retcode = 0;
		String msg = "";
		try {
			JSONObject request = new JSONObject();
			request.put("moudle", MODULE_TODO_TYPE);
			JSONObject data = encodeTodoType(todoType);
			// The request matches addTodoType's; only the operate value, OPERATE_TODO_MODIFY,
			// differs.
			request.put("operate", OPERATE_TODO_MODIFY);
			request.put("data", data);

			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#deleteTodoType(java.lang.String)
	 */
	@Override
	public void deleteTodoType(final String todoTypeId) throws DakaErrorException{
		JSONObject request = new JSONObject();
		request.put("moudle", MODULE_TODO_TYPE);
		JSONObject data = new JSONObject();
		request.putOpt("operate", OPERATE_TODO_DELETE);
		data.putOpt("id", todoTypeId);
		request.put("data", data);
		int retcode =0;
		String msg = "";
		try{
			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		
		}catch(Exception e){
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#addTodo(com.cyvonia.cam.sdk.todo.TodoEntity)
	 */
	@Override
	public void addTodo(final TodoEntity todoEntity)throws DakaErrorException{
		if(null == todoEntity){
			throw new DakaErrorException(500, "\u9359\u509b\u669f\u6d93\u5d88\u5158\u6d93\u8679\u2516", null);
		}
		int retcode = 0;
		String msg = "";
		try {
			JSONObject request = new JSONObject();
			request.put("moudle", MODULE_TODO);
			// encodeTodoEntity rejects a missing creator or action list with code 500. It throws
			// NullPointerException on a null auditor, cc or audited list. Both kinds of error are
			// wrapped with EXCEPTIONCODE by the catch below.
			JSONObject data = encodeTodoEntity(todoEntity);
			request.put("operate", OPERATE_TODO_ADD);
			request.put("data", data);
			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#auditTodo(com.cyvonia.cam.sdk.todo.AuditTodo)
	 */
	@Override
	public void auditTodo(final AuditTodo auditTodo)throws DakaErrorException{
		if(null == auditTodo){
			throw new DakaErrorException(500, "\u9359\u509b\u669f\u6d93\u5d88\u5158\u6d93\u8679\u2516", null);
		}
		int retcode = 0;
		String msg = "";
		try {
			JSONObject request = new JSONObject();
			// An audit is sent as a modify on the to-do module, with the audit record as its data.
			request.put("moudle", MODULE_TODO);
			JSONObject data = encodeTodoAudit(auditTodo);
			request.put("operate", OPERATE_TODO_MODIFY);
			request.put("data", data);
			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#deleteTodo(java.lang.String)
	 */
	@Override
	public void deleteTodo(final String todoId)throws DakaErrorException{
		JSONObject request = new JSONObject();
		request.put("moudle", MODULE_TODO);
		JSONObject data = new JSONObject();
		request.putOpt("operate", OPERATE_TODO_DELETE);
		data.putOpt("id", todoId);
		request.put("data", data);
		int retcode =0;
		String msg = "";
		try{
			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		
		}catch(Exception e){
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	


	/**
	 * 封装待办审批对象 为 json
	 * @param auditTodo 待办审批对象
	 * @return
	 * @throws DakaErrorException
	 */
	private JSONObject encodeTodoAudit(final AuditTodo auditTodo) throws DakaErrorException {
		// Builds {auditor:{code,name,phone}, audittime, id, action, text}. The "action" value is
		// what the action object's getAction returns, not the object itself.
		JSONObject js = new JSONObject();
		Staff auditor = auditTodo.getAuditor();
		// A missing auditor fails with code 500 before any other field is read.
		if(null == auditor){
			throw new DakaErrorException(500,"\u7039\u2103\u58d2\u6d5c\u8f70\u7b09\u9473\u6212\u8d1f\u7ecc\ufffd",null);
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
	 * 封装待办数据 为  json
	 * @param todoEntity 待办实体对象
	 * @return
	 * @throws DakaErrorException
	 */
	private JSONObject encodeTodoEntity(final TodoEntity todoEntity) throws DakaErrorException {
		JSONObject js = new JSONObject();
		// putOpt is used throughout this method, so getters that return null leave their keys out
		// instead of storing them.
		js.putOpt("id", todoEntity.getId());
		js.putOpt("type", todoEntity.getTodoTypeId());
		JSONArray auditorsJa = new JSONArray();
		List<Staff> auditors = todoEntity.getAuditor();
		// Each auditor becomes {code,name,phone}. The list itself must not be null, because the
		// for-each would throw.
		for(Staff staff:auditors){
			JSONObject staffJs = new JSONObject();
			staffJs.putOpt(key_code, staff.getCode());
			staffJs.putOpt(key_name, staff.getName());
			staffJs.putOpt(key_phone, staff.getPhone());
			auditorsJa.put(staffJs);
		}
		js.putOpt("auditor", auditorsJa);
		JSONArray ja_cc = new JSONArray();
		List<Staff> ccList = todoEntity.getCcList();
		// Copied people carry only code and name, without phone.
		for (Staff staff : ccList) {
			JSONObject staffJs = new JSONObject();
			staffJs.putOpt(key_code, staff.getCode());
			staffJs.putOpt(key_name, staff.getName());
			ja_cc.put(staffJs);
		}
		js.putOpt("cclist", ja_cc);
		
		Staff creater = todoEntity.getCreater();
		// The creator is required. It is checked only after the auditor and cc lists have been
		// read.
		if(null == creater){
			throw new DakaErrorException(500, "\u9352\u6d98\u7f13\u6d5c\u8f70\u7b09\u9473\u6212\u8d1f\u7ecc\ufffd", null);
		}
		JSONObject staffJo = new JSONObject();
		staffJo.put(key_code, creater.getCode());
		staffJo.put(key_name, creater.getName());
		staffJo.put(key_phone, creater.getPhone());
		js.putOpt("creater", staffJo);
		js.putOpt("createtime", todoEntity.getCreatetime());
		
		JSONArray auditedCodes = new JSONArray();
		List<AuditInfo> auditedcodes = todoEntity.getAuditeds();
		// Each past audit becomes {staff:{code,name,phone}, text, time, action}. An entry with a
		// null staff throws NullPointerException.
		for(AuditInfo auditInfo:auditedcodes){
			JSONObject auditInfoJson = new JSONObject();
			JSONObject staffJs = new JSONObject();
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
		List<TodoAction> actions =todoEntity.getActions();
		
		// A null action list is rejected with code 500, while an empty list is sent as an empty
		// array.
		if(null == actions){
			throw new DakaErrorException(500,"\u5bf0\u546d\u59d9\u93bf\u5d84\u7d94\u93b8\u5910\u6333\u6d93\u5d88\u5158\u6d93\u8679\u2516",null);
		}
		for(TodoAction todoAction:actions){
			actionArray.put(todoAction.encode());
		}
		js.putOpt("actions", actionArray);
		
		// "dataurl" is added only when StrUtil.isEmpty says the value is not empty; otherwise the
		// key is absent.
		if(!StrUtil.isEmpty(todoEntity.getDataUrl())){
			js.putOpt("dataurl", todoEntity.getDataUrl());
		}
		
		return js;
	}
	
	/**
	 * 封装类型操作对象 为  json
	 * @param todoType 类型操作对象
	 * @return
	 * @throws DakaErrorException
	 */
	private JSONObject encodeTodoType(final TodoType todoType) throws DakaErrorException {
		JSONObject js = new JSONObject();
		// Here put is used rather than putOpt. With a null value, org.json removes the key, so a
		// missing id or name is simply left out.
		js.put("id", todoType.getId());
		js.put("name", todoType.getName());
		js.put("order", todoType.getOrder());
		TodoDataType dataType = todoType.getDataType();
		// The data type is required because it decides both the "datatype" number and whether
		// fields are sent.
		if(null == dataType){
			throw new DakaErrorException(500,"\u5bf0\u546d\u59d9\u93c1\u7248\u5d41\u7eeb\u8bf2\u7037\u6d93\u5d88\u5158\u6d93\u8679\u2516",null);
		}
		js.put("flowtype", todoType.getFlowType());
		// The data type is sent as the enum's position, KEY_VALUE giving 0 and URL giving 1.
		// decodeTodoType reads it back the same way.
		js.put("datatype", dataType.ordinal());
		js.put("showfieldnum", todoType.getShowFieldNum());
		// "hidden" is written only when true; decodeTodoType treats a missing key as false.
		if(todoType.isHidden()){
			js.put("hidden", todoType.isHidden());
		}
		// Only KEY_VALUE types carry fields, and they need at least one: a null or empty list
		// fails with code 500.
		if(dataType.equals(TodoDataType.KEY_VALUE)){
			JSONArray ja = new JSONArray();
			List<TodoField> fileds = todoType.getFileds();
			if(null == fileds || fileds.size() <=0){
				throw new DakaErrorException(500,"\u701b\u6941\ue18cfileds\u6d93\u5d88\u5158\u6d93\u8679\u2516",null);
			}
			for(TodoField todoField:fileds){
				ja.put(todoField.encode());
			}
			js.put("fileds", ja);
		}
		List<TodoAction> actions = todoType.getActions();
		// Unlike encodeTodoEntity, this method sends a null action list as an empty array.
		if(null == actions){
			actions = new ArrayList<TodoAction>(0);
		}
		JSONArray ja = new JSONArray();
		for(TodoAction todoAction:actions){
			ja.put(todoAction.encode());
		}
		js.put("actions", ja);
		return js;
	}
	

	public TodoType decodeTodoType(JSONObject todoTypeJson) throws DakaErrorException{
		TodoType todoType  = new TodoType();
		todoType.setId(todoTypeJson.optString("id"));
		todoType.setName(todoTypeJson.optString("name"));
		todoType.setOrder(todoTypeJson.optLong("order"));
		todoType.setHidden(todoTypeJson.optBoolean("hidden",false));
		int dataTypeIndex = todoTypeJson.optInt("datatype");
		todoType.setDataType(TodoDataType.values()[dataTypeIndex]);
		List<TodoField>  fileds = new ArrayList<TodoField>();
		JSONArray fieldsJson = todoTypeJson.optJSONArray("fileds");
		// A missing "fileds" or "actions" array leaves an empty list on the result, never null.
		if(fieldsJson != null){
			for(int i=0;i<fieldsJson.length();i++){
				JSONObject fieldJson = fieldsJson.optJSONObject(i);
				TodoField todoField = decodeField(fieldJson);
				fileds.add(todoField);
			}
		}

		todoType.setFileds(fileds);
		List<TodoAction> actions =new ArrayList<TodoAction>();
		JSONArray actionsJson = todoTypeJson.optJSONArray("actions");
		if(actionsJson != null){
			for(int i=0;i<actionsJson.length();i++){
				JSONObject actionJson = actionsJson.optJSONObject(i);
				TodoAction todoAction = decodeAction(actionJson);
				actions.add(todoAction);
			}
		}
		todoType.setActions(actions);
		return  todoType;
	}

	private TodoAction decodeAction(JSONObject actionJson) {
		String id = actionJson.optString("id");
		String title = actionJson.optString("title");
		int action = actionJson.optInt("action");
		int responselength =actionJson.optInt("responselength");
		boolean requireresponse = actionJson.optBoolean("requireresponse");
		long order = actionJson.optLong("order");
		return new TodoAction(id,title,action,responselength,requireresponse,order);
	}

	public TodoField decodeField(JSONObject todoFieldJson){
		String id = todoFieldJson.optString("id");
		String name = todoFieldJson.optString("name");
		// The type goes through getTdoFieldType, so an unknown number such as 4 leaves the field's
		// type null.
		TodoFieldType type = 	TodoFieldType.getTdoFieldType(todoFieldJson.optInt("type"));
		int order =  todoFieldJson.optInt("order");
		return new TodoField(id,name,type,order);
	}




	/* (non-Javadoc)
	 * @see com.cyvonia.cam.sdk.todo.TodoManage#getTodoType(java.lang.String)
	 */
	@Override
	public List<TodoType> getTodoType(final String todoTypeId) throws DakaErrorException {
		List<TodoType> todoTypes = new ArrayList<TodoType>();
		JSONObject request = new JSONObject();
		request.put("moudle", MODULE_TODO_TYPE);
		JSONObject data = new JSONObject();
		request.putOpt("operate", OPERATE_TODO_QUERY);
		data.putOpt("id", todoTypeId);
		request.put("data", data);
		int retcode =0;
		String msg = "";
		try{
			JSONObject result = HttpUtil.post(TodoPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
			// The server's retcode and msg are passed on by the catch below.
			if (retcode != 0) {
				throw new DakaErrorException(retcode, msg, null);
			}
			JSONObject dataJson = result.optJSONObject("data");
			// A reply without "data" or "types" makes this line throw NullPointerException, which
			// is rethrown with code -1.
			JSONArray todoTypeJson = dataJson.optJSONArray("types");
			for (int i=0;i<todoTypeJson.length();i++) {
				// optJSONObject returns null for an element that is not an object, and decoding
				// that null throws NullPointerException.
				TodoType todoType = decodeTodoType(todoTypeJson.optJSONObject(i));
				todoTypes.add(todoType);
			}
			return todoTypes;
		}catch(DakaErrorException e){
			// Rethrows the server error unchanged so the catch below does not wrap it again with
			// EXCEPTIONCODE.
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
	}


	/**
	 * 发送系统消息
	 * @param sysmsg
	 */
	@Override
	public void sendSysMsg(final SysMessageInfo sysmsg) throws DakaErrorException{
		if(null == sysmsg){
			throw new DakaErrorException(500, "\u9359\u509b\u669f\u6d93\u5d88\u5158\u6d93\u8679\u2516", null);
		}
		int retcode = 0;
		String msg = "";
		try {
			// System messages go to their own path with only a "data" member, and no "moudle" or
			// "operate".
			JSONObject request = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("sender", sysmsg.getSender());
			data.put("title", sysmsg.getTitle());
			data.put("sendtime", sysmsg.getSendtime());
			data.put("content", sysmsg.getContent());
			data.put("recordid", sysmsg.getRecordId());
			JSONArray ja = new JSONArray();
			// A null addressee list is sent as an empty array.
			if (sysmsg.getAddressees() != null) {
				for (String code : sysmsg.getAddressees()) {
					ja.put(code);
				}
			}
			data.put("addressees", ja);
			// Actions and links are added only when their lists are non-empty; otherwise their
			// keys are absent.
			if (sysmsg.getActions() != null && !sysmsg.getActions().isEmpty()) {
				ja = new JSONArray();
				for (SysMessageAction action : sysmsg.getActions()) {
					JSONObject o = new JSONObject();
					// Each action needs a non-blank title. These checks run inside the try, so
					// their errors reach the caller wrapped with EXCEPTIONCODE.
					if (action.getTitle() == null || action.getTitle().trim().isEmpty()) {
						throw new DakaErrorException(500, "\u5a11\u581f\u4f05\u93bf\u5d84\u7d94\u93cd\u56ec\ue57d\u6d93\u5d85\u5391\u7481\u9550\u8d1f\u7ecc\ufffd", null);
					}
					String title = action.getTitle().trim();
					// The limit applies after trimming. "  Approve " trims to 7 characters and is
					// rejected, while " OK " becomes "OK" and passes.
					if (title.length() > 5) {
						throw new DakaErrorException(500, "\u5a11\u581f\u4f05\u93bf\u5d84\u7d94\u93cd\u56ec\ue57d\u6d93\u5d85\u5391\u7481\u6b4c\u79f4\u6769\ufffd5\u6d93\ue044\u74e7\u7ed7\ufffd", null);
					}
					// The code must be non-null and non-empty. Unlike the title, it is neither
					// trimmed nor checked for blanks.
					if (action.getCode() == null || action.getCode().isEmpty()) {
						throw new DakaErrorException(500, "\u5a11\u581f\u4f05\u93bf\u5d84\u7d94\u942e\u4f77\u7b09\u934f\u4f7d\ue18f\u6d93\u8679\u2516", null);
					}
					// The trimmed title is the one that is sent.
					o.put("title" ,title);
					o.put("code", action.getCode());
					o.put("color", action.getColor());
					o.put("enable", action.isEnable());
					ja.put(o);
				}
				data.put("actions", ja);
			}
			if (sysmsg.getLinks() != null && !sysmsg.getLinks().isEmpty()) {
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
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}
}
