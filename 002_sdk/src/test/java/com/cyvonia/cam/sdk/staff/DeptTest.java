/*
 * Tests department handling in the staff manager: adding, modifying, checking for staff and
 * deleting, plus refusal of a code that is already taken. Every check reads all departments back
 * into a map keyed by code. The tests show that a modify with a null parent keeps the old parent,
 * and that a refused add leaves the first department as it was.
 */
package com.cyvonia.cam.sdk.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeptTest {
    private static StaffManage manage;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        manage = DakaClient.getInstance().getStaffManage();
    }

    private static Dept dept(String code, String name, String parent) {
        Dept dept = new Dept();
        dept.setCode(code);
        dept.setName(name);
        dept.setParent(parent);
        return dept;
    }

    /**
     * Rebuilt from getDepts on every call, so each assertion sees the server's current state. If a
     * code repeated, the last department with it would win.
     */
    private static Map<String, Dept> depts() throws DakaErrorException {
        Map<String, Dept> byCode = new HashMap<String, Dept>();
        for (Dept dept : manage.getDepts()) {
            byCode.put(dept.getCode(), dept);
        }
        return byCode;
    }

    @Test
    public void addModifyCheckAndDeleteADept() throws Exception {
        manage.addDept(dept("dt-top", "Head office", null));
        manage.addDept(dept("dt-a", "Accounts", "dt-top"));
        assertEquals("dt-top", depts().get("dt-a").getParent());

        // Modify changes the code from dt-a to dt-b and the name to Billing. The null parent in
        // the new value leaves dt-top as parent rather than clearing it.
        manage.modifyDept("dt-a", dept("dt-b", "Billing", null));
        Map<String, Dept> depts = depts();
        assertFalse(depts.containsKey("dt-a"));
        assertEquals("Billing", depts.get("dt-b").getName());
        assertEquals("dt-top", depts.get("dt-b").getParent());

        assertFalse(manage.hasStaffInfoInDept("dt-b"));
        // hasStaffInfoInDept turns true once a staff is registered with dt-b as its department.
        StandInServer.addStaff("dt-staff", "dt-b");
        assertTrue(manage.hasStaffInfoInDept("dt-b"));

        // Deleting dt-top, which still has dt-b under it, is accepted; only the removal of dt-top
        // itself is asserted.
        manage.deleteDept("dt-top");
        assertFalse(depts().containsKey("dt-top"));
    }

    @Test
    public void takenCodeIsRefusedWithTheServiceRetcodeAndMsg() throws Exception {
        manage.addDept(dept("dt-dup", "First", null));
        try {
            manage.addDept(dept("dt-dup", "Second", null));
            fail("a taken code was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("duplicate dept code: dt-dup", e.getMsg());
        }
        // The refused second add leaves the first department's name in place.
        assertEquals("First", depts().get("dt-dup").getName());
    }
}
