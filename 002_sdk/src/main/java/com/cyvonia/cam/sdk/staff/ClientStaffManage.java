/*
 * Client for the server's department and staff operations. Each public method builds a JSONObject,
 * posts it with HttpUtil.post to a fixed path and reads retcode and msg from the reply. A nonzero
 * retcode becomes a DakaErrorException carrying that code and message. A failure while posting or
 * reading becomes one with EXCEPTIONCODE and the cause attached. Private encode and decode helpers
 * translate between the Dept and Staff beans and their JSON keys. One shared instance is reached
 * through getInstance.
 */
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

	/**
	 * Holds the single instance. It is null until getInstance first runs.
	 */
	private static ClientStaffManage client;

	/**
	 * Request paths for departments, relative to whatever base HttpUtil.post applies.
	 */
	private static final String GetDeptPath = "/dept/ls";
	private static final String AddDeptPath = "/dept/add";
	private static final String ModifyDeptPath = "/dept/modify";
	private static final String DeleteDeptPath = "/dept/del";
	private static final String hasStaffInfoInDept = "/dept/hasdata";

	/**
	 * Path for resolving a client token to a staff code; see getStaffByToken.
	 */
	private static final String verifyTokenPath = "/clienttoken";

	private static final String GetStaffPath = "/staff/ls";
	private static final String AddStaffPath = "/staff/add";
	private static final String ModifyStaffPath = "/staff/modify";
	private static final String DeleteStaffPath = "/staff/del";
	private static final String StaffIsEnable = "/staff/isenable";

	/**
	 * Paths for the per-staff flag setters and the avatar upload. Each setter sends only the staff
	 * code and its own key.
	 */
	private static final String StaffIsEnableAMValue = "/staff/isenableamvalue";
	private static final String StaffIsMachineCheck = "/staff/ismachinecheck";
	private static final String StaffIsPhoneCheck = "/staff/iscellphonecheck";
	private static final String SetStaffAvatar = "/staff/setavatar";

	/**
	 * Private, so callers can only get an instance through getInstance.
	 */
	private ClientStaffManage() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ClientStaffManage getInstance() {
		if (client == null) {
			client = new ClientStaffManage();
		}

		return client;
	}

	/**
	 * 获取公司所有部门
	 */
	@Override
	public List<Dept> getDepts() throws DakaErrorException {
		List<Dept> depts = new ArrayList<Dept>();
		JSONObject result = null;
		try {
			// The server error thrown for a nonzero retcode is passed on as it is; other failures
			// are rewrapped as code -1.
			result = HttpUtil.post(GetDeptPath, new JSONObject());
			// optInt yields 0 when retcode is absent, so a reply without it counts as success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				// If "depts" is missing, deptArray is null. The loop then fails inside the try,
				// and that failure is rethrown under EXCEPTIONCODE.
				JSONArray deptArray = result.optJSONArray("depts");
				for (int i = 0; i < deptArray.length(); i++) {
					JSONObject deptJson = deptArray.optJSONObject(i);
					depts.add(decodeDept(deptJson));
				}
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		return depts;

	}

	/**
	 * 添加部门信息
	 */
	@Override
	public void addDept(Dept dept) throws DakaErrorException {
		JSONObject request = encodeDept(dept);
		JSONObject result;
		// Declared outside the try so the retcode check can run after it. A failed post throws
		// before the check, so the check only ever sees a server value.
		int retcode = 0;
		String msg = "";
		try {
			result = HttpUtil.post(AddDeptPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		// Kept outside the try. Inside it, catch (Exception) would rewrap this server error and
		// lose its retcode and msg.
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	/**
	 * 修改部门信息
	 */
	@Override
	public void modifyDept(String oldCode, Dept dept)
			throws DakaErrorException {
		JSONObject request = encodeDept(dept);
		// The old code goes under its own key, oldcode. It does not clash with the "code" key that
		// encodeDept fills from dept.
		request.put("oldcode", oldCode);

		JSONObject result = null;
		int retcode = 0;
		String msg = "";
		try {
			result = HttpUtil.post(ModifyDeptPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	/**
	 * 删除部门信息
	 */
	@Override
	public void deleteDept(String deptCode) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.put("code", deptCode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteDeptPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		// Read after the try, so a server rejection keeps its own retcode and msg instead of being
		// rewrapped.
		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	/**
	 * 获取公司所有员工
	 */
	@Override
	public List<Staff> getStaffs() throws DakaErrorException {
		List<Staff> staffs = new ArrayList<Staff>();
		JSONObject result = null;
		try {
			result = HttpUtil.post(GetStaffPath, new JSONObject());
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		int retcode = result.optInt("retcode");
		String msg = result.optString("msg");
		if (retcode == 0) {
			// If "staffs" is absent, staffArray is null and the loop throws. That exception is
			// outside the try, so it is not wrapped.
			JSONArray staffArray = result.optJSONArray("staffs");
			for (int i = 0; i < staffArray.length(); i++) {
				JSONObject staffJson = staffArray.optJSONObject(i);
				staffs.add(decodeStaff(staffJson));
			}
		} else {
			throw new DakaErrorException(retcode, msg, null);
		}

		return staffs;
	}

	/**
	 * 添加员工信息
	 */
	@Override
	public void addStaff(Staff staff) throws DakaErrorException {

		JSONObject request = encodeStaff(staff);

		JSONObject result = null;
		try {
			result = HttpUtil.post(AddStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		// A nonzero retcode is reported with the reply's msg. As with modifyStaffByCode, the
		// exception also gets the reply's "code" field, which optString turns into "" when absent.
		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"),
					result.optString("code"), null);
		}
	}

	/**
	 * 通过员工编码修改员工信息
	 */
	@Override
	public void modifyStaffByCode(String oldStaffCode, Staff staff)
			throws DakaErrorException {
		JSONObject request = encodeStaff(staff);
		// putOpt adds nothing when oldStaffCode is null, so the key is then absent rather than
		// null.
		request.putOpt("oldcode", oldStaffCode);
		JSONObject result = null;
		try {
			result = HttpUtil.post(ModifyStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"),
					result.optString("code"), null);
		}
	}

	/**
	 * 通过身份证修改员工信息
	 */
	@Override
	public void modifyStaffByIdCard(String oldIdCard, Staff staff)
			throws DakaErrorException {
		JSONObject request = encodeStaff(staff);
		// Posts to the same path as modifyStaffByCode. Only the key for the old value differs:
		// oldidcard instead of oldcode.
		request.putOpt("oldidcard", oldIdCard);
		JSONObject result = null;
		try {
			result = HttpUtil.post(ModifyStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			// Unlike modifyStaffByCode, this error does not carry the reply's "code" field.
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	/**
	 * 通过员工编码删除员工
	 */
	@Override
	public void deleteStaffByCode(String staffCode) throws DakaErrorException {
		// Shares DeleteStaffPath with deleteStaffByIdCard. This request sends the key "code", the
		// other sends "idcard".
		JSONObject request = new JSONObject();
		request.put("code", staffCode);

		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	/**
	 * 通过身份证删除员工
	 */
	@Override
	public void deleteStaffByIdCard(String staffIdCard) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.put("idcard", staffIdCard);

		JSONObject result = null;
		try {
			result = HttpUtil.post(DeleteStaffPath, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	/**
	 * Posts the staff code with isenable. decodeStaff reads the same key back into
	 * Staff.setEnable.
	 */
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
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
	}

	/**
	 * Sends enabletime beside the flag. enableTime is a primitive long, so putOpt always includes
	 * it, even when it is 0.
	 */
	@Override
	public void setStaffEnableAMValue(String staffcode,
			boolean isEnableAMValue, long enableTime) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isenableamvalue", isEnableAMValue);
		request.putOpt("enabletime", enableTime);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsEnableAMValue, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}

	}

	/**
	 * Same call as the three-argument overload, but the request has no enabletime key.
	 */
	@Override
	public void setStaffEnableAMValue(String staffcode, boolean isEnableAMValue)
			throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isenableamvalue", isEnableAMValue);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsEnableAMValue, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}

	}

	/**
	 * Posts the flag under ismachinecheck. decodeStaff reads the same key back.
	 */
	@Override
	public void setStaffEnableMachineCheckValue(String staffcode, boolean value)
			throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("ismachinecheck", value);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsMachineCheck, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}

	}

	/**
	 * Sets whether the staff member is checked by phone. It is posted to the path named
	 * StaffIsPhoneCheck with the key "isphonecheck".
	 */
	@Override
	public void setStaffEnablePhoneCheckValue(String staffcode, boolean value)
			throws DakaErrorException {

		JSONObject request = new JSONObject();
		request.putOpt("code", staffcode);
		request.putOpt("isphonecheck", value);
		JSONObject result = null;
		try {
			result = HttpUtil.post(StaffIsPhoneCheck, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}

	}

	/**
	 * Posts the department code under deptcode and returns the reply's hasdata flag. optBoolean
	 * gives false when the flag is absent.
	 */
	@Override
	public boolean hasStaffInfoInDept(String deptcode)
			throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("deptcode", deptcode);

		JSONObject result = null;
		try {
			result = HttpUtil.post(hasStaffInfoInDept, request);
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}

		int retcode = result.optInt("retcode");
		if (retcode != 0) {
			throw new DakaErrorException(retcode, result.optString("msg"), null);
		}
		return result.optBoolean("hasdata");

	}

	// /////////////////////////////private methods/////////////////////////////////////

	private Dept decodeDept(JSONObject deptJson) {
		Dept dept = new Dept();
		dept.setCode(deptJson.optString("code"));
		dept.setName(deptJson.optString("name"));
		dept.setParent(deptJson.optString("parent"));
		return dept;
	}

	/**
	 * Fields that are null are left out of the request entirely, not sent as JSON null.
	 */
	private JSONObject encodeDept(Dept dept) {
		JSONObject jsonObject = new JSONObject();
		if (dept.getCode() != null) {
			jsonObject.putOpt("code", dept.getCode());
		}
		if (dept.getName() != null) {
			jsonObject.putOpt("name", dept.getName());
		}
		if (dept.getParent() != null) {
			jsonObject.putOpt("parent", dept.getParent());
		}

		return jsonObject;
	}

	/**
	 * Missing keys become "" for strings, 0 for numbers and false for flags. The phone number
	 * comes from "cellphone". Fax and office_tel always get an OfficeTel, built from "" when the
	 * key is absent. The enable and check flags read here are never sent by encodeStaff; the
	 * dedicated setter methods write them.
	 */
	private Staff decodeStaff(JSONObject staffJson) {
		Staff staff = new Staff();
		staff.setCode(staffJson.optString("code"));
		staff.setName(staffJson.optString("name"));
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
	 * Builds the staff request and skips any unset field. Object fields count as unset when null;
	 * birthday, workeddates and hire date count as unset when 0. Fax and office_tel are sent as
	 * their toJson() values, and the phone goes under "cellphone". The hire date is sent as
	 * "hiredates". decodeStaff reads neither hiredates nor workeddates back.
	 */
	private JSONObject encodeStaff(Staff staff) {
		JSONObject staffJson = new JSONObject();
		if (staff.getAdress() != null) {
			staffJson.putOpt("adress", staff.getAdress());
		}
		if (staff.getCode() != null) {
			staffJson.putOpt("code", staff.getCode());
		}
		if (staff.getDept() != null) {
			staffJson.putOpt("dept", staff.getDept());
		}
		if (staff.getDesc() != null) {
			staffJson.putOpt("desc", staff.getDesc());
		}
		if (staff.getEmail() != null) {
			staffJson.putOpt("email", staff.getEmail());
		}
		if (staff.getFax() != null) {
			staffJson.putOpt("fax", staff.getFax().toJson());
		}
		if (staff.getName() != null) {
			staffJson.putOpt("name", staff.getName());
		}
		if (staff.getOffice_tel() != null) {
			staffJson.putOpt("office_tel", staff.getOffice_tel().toJson());
		}
		if (staff.getPhone() != null) {
			staffJson.putOpt("cellphone", staff.getPhone());
		}
		if (staff.getZipcode() != null) {
			staffJson.putOpt("zipcode", staff.getZipcode());
		}
		if (staff.getBirthday() != 0) {
			staffJson.putOpt("birthday", staff.getBirthday());
		}
		if (staff.getGender() != null) {
			staffJson.putOpt("gender", staff.getGender());
		}
		if (staff.getIdCard() != null) {
			staffJson.putOpt("idcard", staff.getIdCard());
		}
		if (staff.getWorkeddates() != 0) {
			staffJson.putOpt("workeddates", staff.getWorkeddates());
		}
		if (staff.getHireDate() != 0) {
			staffJson.putOpt("hiredates", staff.getHireDate());
		}
		return staffJson;
	}

	/**
	 * Posts hexToken under clienttoken. On success it returns the reply's "code" field, which is
	 * "" if the field is absent.
	 */
	@Override
	public String getStaffByToken(String hexToken) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("clienttoken", hexToken);
		JSONObject result = null;
		try {
			// A server rejection keeps its retcode and msg; other failures are rewrapped as -1.
			result = HttpUtil.post(verifyTokenPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if (retcode == 0) {
				return result.optString("code");
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
	}

	/**
	 * Uploads avatars for several staff members in one request and returns the per-item errors the
	 * server lists. An empty result means none were reported. A null list sends nothing and
	 * returns one error at index 0. An empty list is still posted, as an empty avatarlist.
	 */
	@Override
	public List<ErrorMsg> setStaffAvatar(List<StaffAvatarInfo> list)
			throws DakaErrorException {
		List<ErrorMsg> errorlist = new ArrayList<ErrorMsg>();

		try {
			if (list == null) {
				ErrorMsg errorMsg = new ErrorMsg();
				errorMsg.setIndex(0);
				// Fixed message for the null-list case, left exactly as written.
				errorMsg.setMsg("\u93c1\u7248\u5d41\u6d93\u8679\u2516");
				errorlist.add(errorMsg);
				return errorlist;
			}

			JSONArray ja = new JSONArray();
			// Each element's code, avatarStr and fileFormat fields are read directly. A null
			// element throws here and reaches the caller under EXCEPTIONCODE.
			for (StaffAvatarInfo info : list) {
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

			if (retcode == 0) {

				// If the reply has no errorlist, errors is null. The loop then fails and the
				// caller gets EXCEPTIONCODE instead of a list.
				JSONArray errors = result.optJSONArray("errorlist");

				for (int i = 0; i < errors.length(); i++) {
					ErrorMsg errorMsg = new ErrorMsg();
					JSONObject error = errors.optJSONObject(i);
					// index is stored as the server reports it. Nothing here checks it against the
					// size of the list that was sent.
					errorMsg.setIndex(error.optInt("index"));
					errorMsg.setMsg(error.optString("errormsg"));
					errorlist.add(errorMsg);
				}
				return errorlist;
			} else {
				// Thrown inside the try but caught by the first catch, which rethrows it
				// unchanged, so retcode and msg survive.
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
	}
}
