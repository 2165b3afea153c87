/*
 * Holds one employee's record as a mutable bean: account code, contact details, department, dates,
 * HR status and several on/off flags for enablement and check types. Every field is private and is
 * reached only through a get/set pair that stores or returns the value as given. There is no
 * validation, and no defaults beyond Java's own: null for objects, 0 for longs and false for
 * booleans. Office phone and fax are both held as OfficeTel objects. AuditTodo keeps a Staff as
 * the person who handled a to-do.
 */
package com.cyvonia.cam.sdk.staff;

import com.cyvonia.cam.sdk.util.OfficeTel;

public class Staff {
    /**
     * The account code is the key that StaffManage operations such as modifyStaffByCode,
     * deleteStaffByCode and setStaffEnable take to pick a staff member.
     */
    private String code;//用户账号
    private String phone;//用户手机
    private String name;//用户姓名
    private String dept;//所在部门
    private long birthday;//生日
    private boolean ishr;//是否是人事
    /**
     * Gender is a boxed Integer, so it stays null until setGender is called, while the primitive
     * fields read 0 or false before they are set.
     */
    private Integer gender;//性别
    private String email;//邮箱
    private String adress;//联系地址
    private String zipcode;//邮编
    /**
     * Office phone and fax share the OfficeTel type, and their setters store the given reference
     * itself. Later changes to that OfficeTel object therefore show through this Staff.
     */
    private OfficeTel office_tel;//办公电话
    private OfficeTel fax;//传真
    private String desc;//备注
    /**
     * This value is read and written through getIdCard and setIdCard. StaffManage also has methods
     * that modify or delete a staff member by it.
     */
    private String idcard;//身份证号
    /**
     * Worked time, hire date and birthday are plain long values with no range or unit check, and
     * each reads 0 until set.
     */
    private long workeddates;//工作时间
    private long hireDate;//入职日期
    private boolean enable;// 是否启用
    /**
     * This flag is read by isenableamvalue() and written by setEnableAMValue().
     */
    private boolean isenableamvalue;//是否需要经度和纬度
    private boolean isMachineCheck;//是否机器验证
    private boolean isPhoneCheck;//是否手机验证
    private boolean isProjectCheck;//是否项目验证


    

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isIshr() {
        return ishr;
    }

    public void setIshr(boolean ishr) {
        this.ishr = ishr;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * The parameter is a primitive int that is autoboxed into the Integer field, so this setter
     * cannot put gender back to null. getGender returns null only before the first call.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * @return 办公电话
     */
    public OfficeTel getOffice_tel() {
        return office_tel;
    }

    
    public void setOffice_tel(OfficeTel office_tel) {
        this.office_tel = office_tel;
    }
    /**
     * @return 传真
     */
    public OfficeTel getFax() {
        return fax;
    }

    
    public void setFax(OfficeTel fax) {
        this.fax = fax;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIdCard() {
        return idcard;
    }
    
    public void setIdCard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * @return 是否启用
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * @param enable 设置是否启用
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isenableamvalue() {
        return isenableamvalue;
    }

    public void setEnableAMValue(boolean isenableamvalue) {
        this.isenableamvalue = isenableamvalue;
    }

    /**
     * This getter is declared final, as are setMachineCheck, isPhoneCheck and setPhoneCheck, so
     * subclasses cannot override these four methods.
     */
    public final boolean isMachineCheck() {
        return isMachineCheck;
    }

    public final void setMachineCheck(boolean isMachineCheck) {
        this.isMachineCheck = isMachineCheck;
    }

    public final boolean isPhoneCheck() {
        return isPhoneCheck;
    }

    public final void setPhoneCheck(boolean isPhoneCheck) {
        this.isPhoneCheck = isPhoneCheck;
    }


    /**
     * @return 工作时间
     */
    public long getWorkeddates() {
        return workeddates;
    }

    /**
     * @param workeddates 工作时间
     */
    public void setWorkeddates(long workeddates) {
        this.workeddates = workeddates;
    }

    /**
     * @return 入职日期
     */
    public long getHireDate() {
        return hireDate;
    }

    /**
     * @return 是否项目验证
     */
    public boolean isProjectCheck() {
        return isProjectCheck;
    }

    /**
     * @param isProjectCheck 是否项目验证
     */
    public void setProjectCheck(boolean isProjectCheck) {
        this.isProjectCheck = isProjectCheck;
    }

    /**
     * @param hireDate 入职日期
     */
    public void setHireDate(long hireDate) {
        this.hireDate = hireDate;
    }

}
