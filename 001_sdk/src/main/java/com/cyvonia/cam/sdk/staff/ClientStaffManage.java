package com.cyvonia.cam.sdk.staff;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.attendence.ErrorMsg;
import com.cyvonia.cam.sdk.util.HttpUtil;
import com.cyvonia.cam.sdk.util.OfficeTel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientStaffManage implements StaffManage {
	private static ClientStaffManage client;
	private ClientStaffManage(){};
	/**
	 * One shared instance; the class holds no fields besides this reference, and all state lives
	 * in the requests.
	 */
	public static ClientStaffManage getInstance(){
		if(client == null){
			client = new ClientStaffManage();
		}
		return client;
	}
	/**
	 * Paths are relative; HttpUtil.post is given only these suffixes.
	 */
	private static final String GetDeptPath = "/dept/ls";
	private static final String AddDeptPath = "/dept/add";
	private static final String ModifyDeptPath = "/dept/modify";
	private static final String DeleteDeptPath = "/dept/del";
	
	private static final String hasStaffInfoInDept = "/dept/hasdata";
	
	private static final String verifyTokenPath = "/clienttoken";
	
	private static final String GetStaffPath = "/staff/ls";
	private static final String AddStaffPath = "/staff/add";
	private static final String ModifyStaffPath = "/staff/modify";
	private static final String DeleteStaffPath = "/staff/del";
	private static final String StaffIsEnable = "/staff/isenable";
	private static final String StaffIsEnableAMValue="/staff/isenableamvalue";
	private static final String StaffIsMachineCheck="/staff/ismachinecheck";
	private static final String StaffIsPhineCheck="/staff/iscellphonecheck";
	private static final String SetStaffAvatar="/staff/setavatar";

	@Override
	public List<Dept> getDepts() throws DakaErrorException {
		List<Dept> depts = new ArrayList<Dept>();
		try {
			JSONObject result = HttpUtil.post(GetDeptPath, new JSONObject());
			// A response without "retcode" reads as 0 and is treated as success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if(retcode == 0) {
				JSONArray deptArray = result.optJSONArray("depts");
				for(int i=0; i<deptArray.length(); i++) {
					JSONObject deptJson = deptArray.optJSONObject(i);
					depts.add(decodeDept(deptJson));
				}
				return depts;
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			// retcode -1 marks a failure inside the try block, including transport or parse
			// errors, with the cause attached.
			throw new DakaErrorException(-1, null, e);
		}
	}

	@Override
	public void addDept(Dept dept) throws DakaErrorException {
		JSONObject request = encodeDept(dept);
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(AddDeptPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		if(retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);	
		}
	}

	@Override
	public void modifyDept(String oldCode, Dept dept) throws DakaErrorException {
		JSONObject request = encodeDept(dept);
		// Unlike the staff modify methods, put is used here, so the old code key is set whenever
		// oldCode is non-null.
		request.put("oldcode", oldCode);
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(ModifyDeptPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		if(retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);	
		}
	}

	@Override
	public void deleteDept(String deptCode) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.put("code", deptCode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteDeptPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		// A nonzero retcode is a server-side rejection, and its msg is passed through to the
		// caller.
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		
	}

	@Override
	public List<Staff> getStaffs() throws DakaErrorException {
		List<Staff> depts = new ArrayList<Staff>();
		JSONObject result = null;
		try {
			result = HttpUtil.post(GetStaffPath, new JSONObject());
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if(retcode == 0) {
			JSONArray deptArray = result.optJSONArray("staffs");
			for(int i=0; i<deptArray.length(); i++) {
				JSONObject staffJson = deptArray.optJSONObject(i);
				depts.add(decodeStaff(staffJson));
			}
			return depts;
		} else {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void addStaff(Staff staff) throws DakaErrorException {
		JSONObject request = encodeStaff(staff);
		JSONObject result = null;
		try {
			result = HttpUtil.post(AddStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			// Add and modify-by-code errors also carry the server's "code" field; the other calls
			// pass only retcode and msg.
			throw new DakaErrorException(retcode, result.optString("msg"), result.optString("code"), null);
		}
	}

	@Override
	public void modifyStaffByCode(String oldStaffCode, Staff staff) throws DakaErrorException {
		JSONObject request = encodeStaff(staff);
		// putOpt drops the key when oldStaffCode is null, so the request then carries only the new
		// staff fields.
		request.putOpt("oldcode", oldStaffCode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(ModifyStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), result.optString("code"), null);
		}
	}

	@Override
	public void modifyStaffByIdCard(String oldIdCard, Staff staff) throws DakaErrorException {
		JSONObject request = encodeStaff(staff);
		// Shares the modify path with modifyStaffByCode; the server tells the two apart by
		// "oldidcard" instead of "oldcode".
		request.putOpt("oldidcard", oldIdCard);
		JSONObject result = null;
		try {
			result = HttpUtil.post(ModifyStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	@Override
	public void deleteStaffByCode(String staffCode) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.put("code", staffCode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	@Override
	public void deleteStaffByIdCard(String staffIdCard) throws DakaErrorException {
		JSONObject request = new JSONObject();
		// Uses the same delete path as deleteStaffByCode, keyed by "idcard" instead of "code".
		request.put("idcard", staffIdCard);
		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	@Override
	public void setStaffEnable(String staffcode, boolean isEnable)
			throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isenable", isEnable);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsEnable, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		
	}




	@Override
	public void setStaffEnableAMValue(String staffcode, boolean isEnableAMValue,long enableTime)
			throws DakaErrorException {
		JSONObject request=new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isenableamvalue", isEnableAMValue);
		// enableTime is sent unchanged, including 0; unlike encodeStaff, nothing here is dropped
		// when 0.
		request.putOpt("enabletime", enableTime);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsEnableAMValue, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}
	
	/**
	 * Same as the overload above, but no "enabletime" key is sent, so the server decides the time.
	 */
	@Override
	public void setStaffEnableAMValue(String staffcode, boolean isEnableAMValue)
			throws DakaErrorException {
				JSONObject request=new JSONObject();
				request.putOpt("code", staffcode);
				request.putOpt("isenableamvalue", isEnableAMValue);
				JSONObject result = null;
				try {
					result = HttpUtil.post(StaffIsEnableAMValue, request);
				} catch (Exception e) {
					throw new DakaErrorException(-1, null, e);
				}
				int retcode = result.optInt("retcode");
				if(retcode != 0) {
					throw new DakaErrorException(retcode, result.optString("msg"), null);
				}
	}



	@Override
	public void setStaffEnableMachineCheckValue(String staffcode,boolean value)
			throws DakaErrorException {
		JSONObject request=new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("ismachinecheck", value);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsMachineCheck, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		
	}
	
	/**
	 * The flag goes out under "isphonecheck" to the "/staff/iscellphonecheck" path. decodeStaff
	 * reads the same "isphonecheck" key back.
	 */
	@Override
	public void setStaffEnablePhoneCheckValue(String staffcode,boolean value)throws DakaErrorException {
		JSONObject request=new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isphonecheck", value);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsPhineCheck, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		
	}
	
	
	@Override
	public boolean hasStaffInfoInDept(String deptcode)
			throws DakaErrorException {
		JSONObject request=new JSONObject();
		request.putOpt("deptcode", deptcode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(hasStaffInfoInDept, request);
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		int retcode = result.optInt("retcode");
		if(retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		// If the server leaves "hasdata" out, this reports false.
		return result.optBoolean("hasdata");
	}
	
	/**
	 * Maps one server department object to a Dept. A missing key becomes an empty string, not
	 * null, so callers cannot tell an absent parent from an empty one.
	 */
	private Dept decodeDept(JSONObject deptJson) {
		Dept dept = new Dept();
		dept.setCode(deptJson.optString("code"));
		dept.setName(deptJson.optString("name"));
		dept.setParent(deptJson.optString("parent"));
		return dept;
	}
	
	/**
	 * Only non-null fields are written, so a null field in Dept leaves that key out of the request
	 * entirely and the server gets no value for it.
	 */
	private JSONObject encodeDept(Dept dept) {
		JSONObject jsonObject = new JSONObject();
		if(dept.getCode() != null) {
			jsonObject.putOpt("code", dept.getCode());
		}
		if(dept.getName() != null) {
			jsonObject.putOpt("name", dept.getName());
		}
		if(dept.getParent() != null) {
			jsonObject.putOpt("parent", dept.getParent());
		}
		return jsonObject;
	}
	
	/**
	 * Missing keys fall back to the JSON library defaults: "" for strings, 0 for birthday and
	 * gender, false for the flags. Fax and office phone are always non-null OfficeTel objects,
	 * built even from an empty string.
	 */
	private Staff decodeStaff(JSONObject staffJson) {
		Staff staff = new Staff();
		staff.setCode(staffJson.optString("code"));
		staff.setName(staffJson.optString("name"));
		// The server key is "cellphone" while the Staff property is phone.
		staff.setPhone(staffJson.optString("cellphone"));
		staff.setDept(staffJson.optString("dept"));
		staff.setAdress(staffJson.optString("adress"));
		staff.setBirthday(staffJson.optLong("birthday"));
		staff.setDesc(staffJson.optString("desc"));
		staff.setEmail(staffJson.optString("email"));
		staff.setFax(new OfficeTel(staffJson.optString("fax")));
		staff.setGender(staffJson.optInt("gender"));
		staff.setIshr(staffJson.optBoolean("ishr"));
		staff.setOffice_tel(new OfficeTel(staffJson.optString("office_tel")));
		staff.setZipcode(staffJson.optString("zipcode"));
		staff.setIdCard(staffJson.optString("idcard"));
		staff.setEnable(staffJson.optBoolean("isenable"));
		staff.setEnableAMValue(staffJson.optBoolean("isenableamvalue"));
		staff.setMachineCheck(staffJson.optBoolean("ismachinecheck"));
		staff.setPhoneCheck(staffJson.optBoolean("isphonecheck"));
		staff.setProjectCheck(staffJson.optBoolean("isprojectcheck"));
		
		return staff;
	}
	
	/**
	 * Builds the request body for add and modify. Null text fields and null office numbers are
	 * left out. The long fields birthday, workeddates and hire date are left out when 0, so 0
	 * cannot be sent as a real value for them.
	 */
	private JSONObject encodeStaff(Staff staff) {
		JSONObject staffJson = new JSONObject();
		if(staff.getAdress() != null) {
			staffJson.putOpt("adress", staff.getAdress());
		}
		if(staff.getCode() != null) {
			staffJson.putOpt("code", staff.getCode());
		}
		if(staff.getDept() != null) {
			staffJson.putOpt("dept", staff.getDept());
		}
		if(staff.getDesc() != null) {
			staffJson.putOpt("desc", staff.getDesc());
		}
		if(staff.getEmail() != null) {
			staffJson.putOpt("email", staff.getEmail());
		}
		if(staff.getFax() != null) {
			staffJson.putOpt("fax", staff.getFax().toJson());
		}
		if(staff.getName() != null) {
			staffJson.putOpt("name", staff.getName());
		}
		if(staff.getOffice_tel() != null) {
			staffJson.putOpt("office_tel", staff.getOffice_tel().toJson());
		}
		if(staff.getPhone() != null) {
			staffJson.putOpt("cellphone", staff.getPhone());
		}
		if(staff.getZipcode() != null) {
			staffJson.putOpt("zipcode", staff.getZipcode());
		}
		// 0 means unset here; a birthday stored as exactly 0 is never sent.
		if(staff.getBirthday() != 0){
			staffJson.putOpt("birthday", staff.getBirthday());
		}
		// Gender is compared with null, so an unset gender is omitted rather than sent as 0.
		if(staff.getGender() != null) {
			staffJson.putOpt("gender", staff.getGender());
		}
		if(staff.getIdCard() != null){
			staffJson.putOpt("idcard", staff.getIdCard());
		}
		if(staff.getWorkeddates() != 0){
			staffJson.putOpt("workeddates",staff.getWorkeddates());
		}
		if(staff.getHireDate() != 0){
			// The Java field is read from getHireDate but sent under the key "hiredates".
			staffJson.putOpt("hiredates",staff.getHireDate());
		}
		return staffJson;
	}

	/**
	 * Asks the server which staff the client token belongs to and returns that staff code.
	 */
	@Override
	public String getStaffByToken(String hexToken) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("clienttoken", hexToken);
		JSONObject result = null;
		try {
			result = HttpUtil.post(verifyTokenPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			// Any retcode other than 0 is a server rejection; on 0 the staff code comes from the
			// "code" field.
			if(retcode == 0){
				return result.optString("code");
			}else{
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
	}

	/**
	 * Returns the per-item errors reported by the server. An empty result means every avatar was
	 * accepted. A null list is not sent; it yields one error at index 0 instead.
	 */
	@Override
	public List<ErrorMsg> setStaffAvatar(List<StaffAvatarInfo> list) throws DakaErrorException {
		List<ErrorMsg> errorlist = new ArrayList<ErrorMsg>();
		try{
			if(list == null) {
				ErrorMsg errorMsg = new ErrorMsg();
				errorMsg.setIndex(0);
				errorMsg.setMsg("数据为空");
				errorlist.add(errorMsg);
				return errorlist;
			}
			JSONArray ja = new JSONArray();
			// An empty list is still posted, as an empty "avatarlist" array.
			for(StaffAvatarInfo info: list) {
				JSONObject jo = new JSONObject();
				jo.put("code", info.code);
				jo.put("avatarstr", info.avatarStr);
				jo.put("fileformat", info.fileFormat);
				ja.put(jo);
			}
			JSONObject request = new JSONObject();
			request.put("avatarlist", ja);
			JSONObject result = HttpUtil.post(SetStaffAvatar, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if(retcode == 0) {
				JSONArray errors = result.optJSONArray("errorlist");
				for(int i = 0; i < errors.length(); i++) {
					ErrorMsg errorMsg = new ErrorMsg();
					JSONObject error = errors.optJSONObject(i);
					// The index is taken as the server sends it, presumably the position of the
					// entry in the list that was posted.
					errorMsg.setIndex(error.optInt("index"));
					errorMsg.setMsg(error.optString("errormsg"));		
					errorlist.add(errorMsg);
				}
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch(Exception e) {
			throw new DakaErrorException(-1, null, e);
		}
		return errorlist;
	}
}
