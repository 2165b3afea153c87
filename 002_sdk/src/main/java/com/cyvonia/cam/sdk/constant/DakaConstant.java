/*
 * Collects shared constants: two character sets, a long run of string keys, and small integer
 * codes for work-content and to-do operations. Nothing here computes anything; each value is read
 * directly by code that imports or implements the interface. The String and int fields are
 * constant variables, so javac copies their values into each class that uses them. Editing a value
 * here therefore takes effect elsewhere only after those classes are recompiled as well.
 */
package com.cyvonia.cam.sdk.constant;

import java.nio.charset.Charset;

/**
 * Every field in an interface is implicitly public, static and final, so the explicit modifiers on
 * some fields below change nothing. A class that implements the interface can name these fields
 * without qualification.
 */
public interface DakaConstant {
	/**
	 * Both charsets are looked up by name once, when the interface is initialized. Charset.forName
	 * throws at that moment if the runtime lacks the named charset, so a failure surfaces as an
	 * initialization error on the first access to a non-constant field. UTF-8 is one of the
	 * standard charsets every Java platform must support; GBK is not in that required set.
	 */
	public Charset CHARSET_GBK = Charset.forName("GBK");
	public Charset CHARSET_UTF8 = Charset.forName("UTF-8");

	/**
	 * The key strings below are matched by their exact text, including case. Constants with
	 * similar names can hold different text, and constants with different names can hold the same
	 * text, so choose a constant by its value rather than by its name.
	 */
	String PATH = "path";
	String JK_HASDATA = "hasdata";
	/**
	 * ClientCustomFormManage reads the push response with the literal strings "retcode" and "msg",
	 * which are the same text as JK_RETCODE and JK_MSG. Changing these two values here would not
	 * change that reader.
	 */
	String JK_RETCODE = "retcode";
	String JK_APIKEY = "apikey";
	String JK_TIME = "time";
	String JK_NONCESTR = "random_str";
	String JK_SIGNATURE = "signature";
	String JK_TOKEN = "token";
	String JK_EXPIRES_IN = "expires_in";
	String JK_MSG = "msg";
	String JK_DEPTS = "depts";
	String JK_STAFFS = "staffs";
	String JK_CODE = "code";
	/**
	 * JK_STAFFCODE and JK_STAFF_CODE, near the end of this interface, both hold "staffcode", so
	 * either one addresses the same key.
	 */
	String JK_STAFFCODE = "staffcode";
	String JK_CODES = "codes";
	String JK_CODELIST = "codelist";
	String JK_OLDCODE = "oldcode";
	String JK_IDCARD = "idcard";
	String JK_WORKEDDATES = "workeddates";
	String JK_HIREDATES = "hiredates";
	String JK_OLDIDCARD = "oldidcard";
	String JK_NAME = "name";
	String JK_PARENT = "parent";
	String JK_DELETES = "deletes";
	String JK_PHONE = "phone";
	String JK_FACEINFO = "faceinfo";
	String JK_PICURL = "picurl";
	String JK_FAILSTAFF = "failstaff";
	String JK_CELLPHONE = "cellphone";
	String JK_DEPT = "dept";
	String JK_DEPTCODE = "deptcode";
	String JK_BIRTHDAY = "birthday";
	String JK_ISHR = "ishr";
	String JK_GENDER = "gender";
	String JK_EMAIL = "email";
	/**
	 * JK_ADDRESS and JK_ADDRESS_LOCATION hold different text, so they are two separate keys and
	 * one cannot stand in for the other.
	 */
	String JK_ADDRESS = "adress";
	/**
	 * JK_DESCRIPTION, JK_DESC and JK_DESCRIBE are three distinct keys, and so are JK_STATE and
	 * JK_STATUS.
	 */
	String JK_DESCRIPTION = "description";
	String JK_LAT = "lat";
	String JK_LNG = "lng";
	String JK_ZIPCODE = "zipcode";
	String JK_OFFICE_TEL = "office_tel";
	String JK_FAX = "fax";
	String JK_DESC = "desc";
	String JK_LOCATION = "location";
	String JK_ISENABLE = "isenable";
	String JK_ISENABLEAMVALUE = "isenableamvalue";
	String JK_ENABLETIME = "enabletime";
	String JK_ENABLE = "enable";
	String JK_ISMACHINECHECK = "ismachinecheck";
	String JK_TYPES = "types";
	String JK_ISPHONECHECK = "isphonecheck";
	String JK_ISPROJECTCHECK = "isprojectcheck";
	String JK_OFFSET = "offset";
	String JK_LIMIT = "limit";
	String JK_MODIFYNAME = "modifyname";
	String JK_JOBNAME = "jobname";
	String JK_JOBNUMBER = "jobnumber";
	String JK_B_WORKTIME = "b_worktime";
	String JK_E_WORKTIME = "e_worktime";
	String JK_B_CHECKIN = "b_checkin";
	String JK_E_CHECKIN = "e_checkin";
	String JK_B_CHECKOUT = "b_checkout";
	String JK_E_CHECKOUT = "e_checkout";
	String JK_PROJECTCHECK = "projectcheck";
	String JK_ORDERFIELD = "orderfield";
	String JK_RESULT = "result";
	String JK_PROJECTS = "projects";
	String JK_ATTENDENCE = "attendence";
	String JK_BEGINTIME = "begintime";
	String JK_ENDTIME = "endtime";
	String JK_TYPE = "type";
	String JK_MANAGER = "manager";
	String JK_LEADER = "leader";
	String JK_MEMBERS = "members";
	String JK_WORKCONTENTS = "workcontents";
	String JK_CONTENTINFOLIST = "contentinfolist";
	String JK_STATE = "state";
	String JK_STATUS = "status";
	String JK_PROJECTJOB = "projectjob";
	String JK_MODIFYINFO = "modifyinfo";
	String JK_PROJECTWORKLIST = "projectworklist";
	String JK_WORKDATE = "workdate";
	String JK_PROJECTWORKCOUNT = "projectworkcount";
	String JK_ISEXCEED = "isexceed";
	String JK_STAFFWORKLIST = "staffworklist";
	String JK_PROJECTWORKRECORDS = "projectworkrecords";
	String JK_PROJECTCODE = "projectcode";
	String JK_CONTENTCODE = "contentcode";
	String JK_LATEMINUTES = "lateminutes";
	String JK_MISSCHECKCOUNT = "misscheckcount";
	String JK_CHECKTYPE = "checktype";
	String JK_MEMO = "memo";
	String JK_RECORDS = "records";
	String JK_RECORDID = "recordid";
	String JK_BILLNAME = "billname";
	String JK_TYPEID = "typeid";
	String JK_REASON = "reason";
	String JK_RESPONSE = "response";
	String JK_STARTTIME = "starttime";
	String JK_FINISHTIME = "finishtime";
	String JK_FUNCTIONCODE = "functioncode";
	String JK_LEAVENAME = "leavename";
	String JK_CALLBACK = "callback";
	String JK_ATTENDANCESUMS = "attendancesums";
	String JK_ERRORLIST = "errorlist";
	String JK_RULETYPE = "ruletype";
	String JK_RULENAME = "rulename";
	String JK_WORKDAYS = "workdays";
	String JK_WORKHOURS = "workhours";
	String JK_NEEDWORKDAYS = "needworkdays";
	String JK_ALLNEEDWORKDAYS = "allneedworkdays";
	String JK_EXTRAWORKDAYS = "extraworkdays";
	String JK_ACTPAYWORKHOURS = "actpayworkhours";
	String JK_WORKDAYOFFDAYS = "workdayoffdays";
	String JK_RESTEXTRAWORKDAYS = "restextraworkdays";
	String JK_LEAVEINFOS = "leaveinfos";
	String JK_LEAVETYPE = "leavetype";
	String JK_AUDITRECORDS = "auditrecords";
	String JK_ABNORMAL_ATTENDANCES = "abnormalattendances";
	String JK_ISWELFARE = "iswelfare";
	String JK_DAYS = "days";
	String JK_HOURS = "hours";
	String JK_DAYSINWORK = "daysinwork";
	String JK_HOURSINWORK = "hoursinwork";
	String JK_COUNT = "count";
	String JK_MINUTES = "minutes";
	String JK_OVERTIME = "overtime";
	String JK_TEXT = "text";
	String JK_DATE = "date";
	String JK_SENDERCODE = "sendercode";
	String JK_SERIALCLASS = "serialclass";
	String JK_DISCONTINUOUS = "discontinuous";
	String JK_HOLIDAYNUM = "holidaynum";
	String JK_PROJECTWORKDAYS = "projectworkdays";
	String JK_POSTS = "posts";
	String JK_INDEX = "index";
	String JK_ERROR_MSG = "errormsg";
	String JK_REMINDRESTDAYS = "remindrestdays";
	String JK_WELFARETYPEDATE = "welfaretypedate";
	String JK_WELFAREDATA = "welfaredata";
	String JK_WELFAREID = "welfareid";
	String JK_WELFARENAME = "welfarename";
	String JK_PEERCODES = "peercodes";
	String JK_LOCATIONS = "locations";
	String JK_AVATARLIST = "avatarlist";
	String JK_AVATARSTR = "avatarstr";
	String JK_FILEFORMAT = "fileformat";
    String JK_RECEIVERS = "receivers";
    String JK_WORKOUTTIME ="workouttime";
    String JK_NONWORKLUNCHTIME ="nonworklunchtime";
    String JK_NONWORKDINNERTIME ="nonworkdinnertime";
    String JK_NONWORKHOURS ="nonworkhours";
    String JK_WORKMEALCOUNT ="workmealcount";
    String JK_NONWORKLUNCHLCOUNT ="nonworklunchlcount";
    String JK_NONWORKDINNERCOUNT ="nonworkdinnercount";
    String JK_MODULE= "moudle";
	String JK_OPERATE = "operate";
    String JK_ID ="id";
    String JK_IDS = "ids";
	String JK_ORDER = "order";
	String JK_DATATYPE = "datatype";
	String JK_HIDDEN = "hidden";
	String JK_FLOWTYPE = "flowtype";
	String JK_FILEDS = "fileds";
	String JK_TITLE = "title";
	String JK_COLOR = "color";
	String JK_ACTION = "action";
	String JK_RESPONSELENGTH = "responselength";
	String JK_REQUIRERESPONSE = "requireresponse";
	String JK_AUDITOR = "auditor";
	String JK_CC_LIST = "cclist";
	String JK_CREATER = "creater";
	String JK_CREATETIME = "createtime";
	String JK_AUDITEDCODES = "auditeds";
	String JK_ACTIONS = "actions";
	String JK_LINKS = "links";
	String JK_VALUE = "value";
	String JK_DATAS = "datas";
	String JK_DATA = "data";
	String JK_DATAURL = "dataurl";
	String JK_AUDITTIME = "audittime";
	String JK_STAFF = "staff";
	String JK_CLIENTTOKEN = "clienttoken";
	String JK_FORM_TITLE = "formtitle";
	String JK_FORM_TYPE_ID = "formtypeid";
	String JK_ATTENDANCETIME = "attendancetime";
	String JK_ATTENDANCETYPE = "attendancetype";
	String JK_SITUATION = "situation";
	String JK_ABNORMALVALUE = "abnormalvalue";
	String JK_DESCRIBE = "describe";
	String JK_ISAUDITED = "isaudited";
	String JK_CHECKRESULT = "checkresult";
	String JK_CHECKTIME = "checktime";
	String JK_CHECKVALUE = "checkvalue";
	String JK_REMARK = "remark";
	String JK_ADDRESS_LOCATION = "address";
	String JK_ATTENDANCERECORDS = "attendancerecords";
	String JK_CHECKRECORDS = "checkrecords";
	String JK_AUDITORCODE = "auditorcode";
	String JK_AUDITORNAME = "auditorname";
	String JK_CHECKMEMO = "checkmemo";
	String JK_SHOWFIELDNUM = "showfieldnum";
	String JK_SENDER = "sender";
	String JK_ADDRESSEES = "addressees";
	String JK_SENDTIME = "sendtime";
	String JK_CONTENT = "content";
	String JK_YEAR = "year";
	String JK_MONTH = "month";
	String JK_PROJECTWORK = "projectwork";
	String JK_WORK_DAY = "workday";
	String JK_STAFFWORKCOSTLIST = "staffworkcostlist";

	/**
	 * Operation codes for work content, with the values 0 and 1. Nothing in this interface ties
	 * them to a particular key, so they can only be compared as plain ints.
	 */
	public final static int OPERATE_WORKCONTENT_EDIT = 0;
	public final static int OPERATE_WORKCONTENT_DELETE = 1;

	/**
	 * 同步待办
	 */
	public final static int MODULE_TODO_TYPE = 0;
	/**
	 * MODULE_TODO_TYPE and MODULE_TODO number the modules as 0 and 1. The OPERATE_TODO codes
	 * number operations separately, from 0 to 3, so the value 0 means a different thing depending
	 * on which group it is compared against.
	 */
	public final static int MODULE_TODO = 1;
	public final static int OPERATE_TODO_ADD = 0;
	public final static int OPERATE_TODO_MODIFY = 1;
	public final static int OPERATE_TODO_DELETE = 2;
	public final static int OPERATE_TODO_QUERY = 3;

	/**
	 * From here on some keys drop the JK_ prefix. They are still plain strings, and any lookup
	 * matches the value text, not the constant's prefix.
	 */
	public static final String JK_LIST = "list";
	public static final String MISS_CARDNUMS = "miss_cardnums";
	public static final String LATETIMES_MINUTES = "latetimes_minutes";
	public static final String ATTENDANCE_RULES = "attendance_rules";
	public static final String EARLYTIMES_MINUTES = "earlytimes_minutes";
	public static final String ABSENTEEISM_MINUTES = " absenteeism_minutes";
	public static final String REALITYWORKHOURS = " realityworkhours";
	public static final String NEEDWORKHOURSFORRULE = " needWorkhoursforrule";
	public static final String NEEDWORKHOURSFORSCHEDULE = " needworkhoursforschedule";
	public static final String LEAVELIST = "leavelist";
	
	/**添加客户标签返回失败列表 */
	public static final String JK_FAILCUSTOMERIDS = "failcustomerids";
	/**添加客户信息json数组 */
	public static final String JK_CUSTOMERS = "customers";
    /**客户id */
	public static final String JK_CUSTOMERID = "customerid";
    /**员工代码  */
	public static final String JK_STAFF_CODE = "staffcode";//查询人员-请求参数
}
