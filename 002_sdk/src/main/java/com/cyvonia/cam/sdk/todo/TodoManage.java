package com.cyvonia.cam.sdk.todo;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

public interface TodoManage {

    public void addTodoType(TodoType todoType)throws DakaErrorException;
    public void modifyTodoType(TodoType todoType)throws DakaErrorException;
    public void deleteTodoType(String typeuuid)throws DakaErrorException;
    public List<TodoType> getTodoType(String typeuuid)throws DakaErrorException;
    
    public void addTodo(TodoEntity todo)throws DakaErrorException;
    public void auditTodo(AuditTodo audittodo)throws DakaErrorException;
    public void deleteTodo(String uuid)throws DakaErrorException;
    public void sendSysMsg(SysMessageInfo sysmsg)throws DakaErrorException;
    
 }
