package com.cyvonia.cam.sdk.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.staff.Staff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class TodoTest {
    private static TodoManage manage;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        manage = DakaClient.getInstance().getTodoManage();
    }

    /**
     * A key-value type with two ordered fields, a date then a staff, and one approve action. Only
     * the id and name vary, so a modify shows up as a changed name.
     */
    private static TodoType type(String id, String name) {
        TodoType type = new TodoType();
        type.setId(id);
        type.setName(name);
        type.setDataType(TodoDataType.KEY_VALUE);
        type.setFileds(Arrays.asList(new TodoField("f1", "Start", TodoFieldType.DATE, 1),
                new TodoField("f2", "Owner", TodoFieldType.STAFF, 2)));
        type.setActions(Arrays.asList(new TodoAction("a1", "Approve", 1, 100, true, 1)));
        return type;
    }

    private static Staff staff(String code) {
        Staff staff = new Staff();
        staff.setCode(code);
        staff.setName("Staff " + code);
        return staff;
    }

    /**
     * The cc and audit lists are set to empty lists rather than left null.
     */
    private static TodoEntity todo(String id, String typeId) {
        TodoEntity todo = new TodoEntity();
        todo.setId(id);
        todo.setTodoTypeId(typeId);
        todo.setTitle("Purchase request");
        todo.setAuditor(Arrays.asList(staff("td-boss")));
        todo.setCcList(new ArrayList<Staff>());
        todo.setCreater(staff("td-clerk"));
        todo.setAuditeds(new ArrayList<AuditInfo>());
        todo.setActions(Arrays.asList(new TodoAction("a1", "Approve", 1, 100, true, 1)));
        return todo;
    }

    private static AuditTodo audit(String todoId, String auditor) {
        AuditTodo audit = new AuditTodo();
        audit.setTodoId(todoId);
        audit.setAuditor(staff(auditor));
        audit.setAction(new TodoAction("a1", "Approve", 1, 100, true, 1));
        audit.setText("ok");
        return audit;
    }

    @Test
    public void addModifyQueryAndDeleteTodoTypes() throws Exception {
        manage.addTodoType(type("tt-1", "Purchase"));
        manage.addTodoType(type("tt-2", "Leave"));

        // Querying by id returns a list holding just that type; querying with null returns all
        // types, at least the two added here.
        List<TodoType> types = manage.getTodoType("tt-1");
        assertEquals(1, types.size());
        TodoType type = types.get(0);
        assertEquals("Purchase", type.getName());
        assertEquals(TodoDataType.KEY_VALUE, type.getDataType());
        assertEquals(2, type.getFileds().size());
        assertEquals("Start", type.getFileds().get(0).getName());
        assertEquals(TodoFieldType.DATE, type.getFileds().get(0).getType());
        assertEquals(TodoFieldType.STAFF, type.getFileds().get(1).getType());
        assertEquals("Approve", type.getActions().get(0).getTitle());

        // The type is matched by id and its name replaced.
        manage.modifyTodoType(type("tt-1", "Purchase order"));
        assertEquals("Purchase order", manage.getTodoType("tt-1").get(0).getName());
        assertTrue(manage.getTodoType(null).size() >= 2);

        manage.deleteTodoType("tt-2");
        // After deletion, querying the id gives an empty list rather than an error.
        assertTrue(manage.getTodoType("tt-2").isEmpty());
    }

    @Test
    public void typeWithoutFieldsOrNullTypeGivesItsLocalErrorBeforeSending() throws Exception {
        TodoType type = type("tt-nofields", "Empty");
        // A key-value type with no fields is refused; the outer exception wraps one with code 500.
        // The empty query afterwards shows nothing was stored.
        type.setFileds(Collections.<TodoField>emptyList());
        try {
            manage.addTodoType(type);
            fail("a key-value type without fields was sent");
        } catch (DakaErrorException e) {
            assertEquals(500, ((DakaErrorException) e.getException()).getCode());
        }
        assertTrue(manage.getTodoType("tt-nofields").isEmpty());
        try {
            // A null type is refused with 500 on the outer exception itself, unlike the
            // empty-fields case.
            manage.modifyTodoType(null);
            fail("a null type was sent");
        } catch (DakaErrorException e) {
            assertEquals(500, e.getCode());
        }
    }

    @Test
    public void addAuditAndDeleteATodo() throws Exception {
        manage.addTodoType(type("tt-3", "Expense"));
        manage.addTodo(todo("td-1", "tt-3"));
        // td-boss is the listed auditor and may audit. td-clerk is only the creator and is refused
        // with 1.
        manage.auditTodo(audit("td-1", "td-boss"));
        try {
            manage.auditTodo(audit("td-1", "td-clerk"));
            fail("an audit by a staff who is no auditor was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
        }
        manage.deleteTodo("td-1");
        try {
            manage.deleteTodo("td-1");
            fail("a deleted todo was deleted again");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
        }
    }

    @Test
    public void todoOfAnUnknownTypeOrAuditOfAnUnknownTodoIsRefused() throws Exception {
        try {
            // td-2 names a type that was never added.
            manage.addTodo(todo("td-2", "tt-none"));
            fail("a todo of an unknown type was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("unknown todo type: tt-none", e.getMsg());
        }
        try {
            manage.auditTodo(audit("td-none", "td-boss"));
            fail("an audit of an unknown todo was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("unknown todo: td-none", e.getMsg());
        }
    }
}
