package com.cyvonia.cam.sdk.staff;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.attendence.ErrorMsg;

import java.util.List;

/**
 * Remote staff and department operations; every method may fail with DakaErrorException, which
 * carries the remote side's error.
 */
public interface StaffManage {

    /**
     * 查询部门列表
     * 
     * @return 部门列表
     * @throws DakaErrorException 远程错误信息
     */
    List<Dept> getDepts() throws DakaErrorException;

    /**
     * 查询员工列表
     * 
     * @return 员工列表
     * @throws DakaErrorException 远程错误信息
     */
    List<Staff> getStaffs() throws DakaErrorException;

    /**
     * 新增部门
     * 
     * @param dept 部门对象
     * @throws DakaErrorException 远程错误信息
     */
    void addDept(Dept dept) throws DakaErrorException;

    /**
     * 编辑部门
     * 
     * @param deptCode 原部门编码
     * @param dept 部门对象
     * @throws DakaErrorException 远程错误信息
     */
    void modifyDept(String deptCode, Dept dept) throws DakaErrorException;

    /**
     * 删除部门
     * 
     * @param deptCode 部门编码
     * @throws DakaErrorException 远程错误信息
     */
    void deleteDept(String deptCode) throws DakaErrorException;

    /**
     * 新增员工
     * 
     * @param staff 员工所有信息，用户账号{@code code}不能为空、不能重复
     * @throws DakaErrorException 远程错误信息
     */
    void addStaff(Staff staff) throws DakaErrorException;

    /**
     * 根据旧的用户账号 来编辑员工， 不变的信息（如身份证号idCard）不需要传入。<br>
     * 例如需要编辑的员工名称为:test, 用户账号为:test666,<br>
     * 将名称改为: test1234 不修改账号，则传入 code:test666, 新的所有信息（名称test1234）；<br>
     * 将名称改为: test1234 同时将账号修改为：test123456, 则传入 code:test666, 新的所有信息（名称test1234,账号test123456）；<br>
     * 
     * @param code 旧员工用户账号, 编辑后不可重复
     * @param staff 员工所有信息（不变的信息不能为空）
     * @throws DakaErrorException 远程错误信息
     */
    void modifyStaffByCode(String code, Staff staff) throws DakaErrorException;

    /**
     * 根据身份证号修改员工
     * 
     * @param idCard 员工身份证号
     * @param staff 员工的所有信息, 用户账号{@code code}不可重复
     * @throws DakaErrorException 远程错误信息
     */
    void modifyStaffByIdCard(String idCard, Staff staff) throws DakaErrorException;

    /**
     * 根据用户账号删除员工
     * 
     * @param code 用户账号
     * @throws DakaErrorException 远程错误信息
     */
    void deleteStaffByCode(String code) throws DakaErrorException;

    /**
     * 根据身份证号删除员工
     * 
     * @param idCard 身份证号
     * @throws DakaErrorException 远程错误信息
     */
    void deleteStaffByIdCard(String idCard) throws DakaErrorException;

    /**
     * 设置员工是否可启用
     * 
     * @param code 员工账号
     * @param enable true：启用，false：禁用
     * @throws DakaErrorException 远程错误信息
     */
    void setStaffEnable(String code, boolean enable) throws DakaErrorException;

    /**
     * 设置员工是否开启GPS验证<br>
     * 
     * @param code 员工账号
     * @param enable true:开启,false:禁用
     * @param inUseTime 开启GPS的时间节点
     * @throws DakaErrorException 远程错误信息
     */
    void setStaffEnableAMValue(String code, boolean enable, long inUseTime)
            throws DakaErrorException;

    /**
     * 设置员工是否可启用GPS验证<br>
     * 
     * @param code 员工账号
     * @param enable true：启用，false：禁用
     * @throws DakaErrorException 远程错误信息
     */
    void setStaffEnableAMValue(String code, boolean enable) throws DakaErrorException;

    /**
     * 设置员工是否启用机器验证
     * 
     * @param code 员工账号
     * @param enable true:启用,false:禁用
     * @throws DakaErrorException 远程错误信息
     */
    void setStaffEnableMachineCheckValue(String code, boolean enable)
            throws DakaErrorException;
    
    /**
     * 设置员工是否启用手机验证
     * 
     * @param code 员工账号
     * @param enable true:启用,false:禁用
     * @throws DakaErrorException 远程错误信息
     */
    void setStaffEnablePhoneCheckValue(String code, boolean enable)
            throws DakaErrorException;

    /**
     * 查询部门下是否存在员工信息
     * 
     * @param deptCode 部门编码
     * @return true: 存在员工， false： 不存在员工
     * @throws DakaErrorException 远程错误信息
     */
    boolean hasStaffInfoInDept(String deptCode) throws DakaErrorException;

    /**
     * 根据token值查询用户code值
     * 
     * @param token 纷享token号
     * @return 用户账号
     * @throws DakaErrorException 远程错误信息
     */
    String getStaffByToken(String token) throws DakaErrorException;
    
    /**
     * 批量设置员工头像
     * 
     * @param avatarInfos 用户头像信息
     * @return 异常信息
     * @throws DakaErrorException 远程服务异常
     */
    List<ErrorMsg> setStaffAvatar(List<StaffAvatarInfo> avatarInfos)
            throws DakaErrorException;
}
