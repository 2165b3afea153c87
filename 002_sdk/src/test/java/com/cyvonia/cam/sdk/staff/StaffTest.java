/*
 * Tests the staff manager against the server: adding, listing, modifying and deleting by code or
 * by id card, check flags, avatars and client tokens. Every change is verified by scanning
 * getStaffs. Each test uses its own st- codes because server state is shared across the class.
 * Service refusals carry retcode 1. A null avatar list comes back as an error entry rather than an
 * exception.
 */
package com.cyvonia.cam.sdk.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.attendence.ErrorMsg;
import com.cyvonia.cam.sdk.util.OfficeTel;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StaffTest {
    private static StaffManage manage;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        manage = DakaClient.getInstance().getStaffManage();
    }

    /**
     * Linear scan returning null when no staff has the code, which is how renames and deletions
     * are asserted.
     */
    private static Staff find(String code) throws DakaErrorException {
        for (Staff staff : manage.getStaffs()) {
            if (staff.getCode().equals(code)) {
                return staff;
            }
        }
        return null;
    }

    @Test
    public void addModifyAndDeleteStaffByCodeAndByIdCard() throws Exception {
        Staff staff = new Staff();
        staff.setCode("st-1");
        staff.setName("Wang Fang");
        staff.setPhone("13800000001");
        staff.setIdCard("ID-ST-1");
        staff.setGender(1);
        // Office phone and fax are built from JSON text. The fax has only a country code and a
        // number, and just those two fields are checked after the round trip.
        staff.setOffice_tel(new OfficeTel("{\"a_code\":\"21\",\"number\":\"5550101\",\"extension\":\"12\"}"));
        staff.setFax(new OfficeTel("{\"c_code\":\"852\",\"number\":\"5550199\"}"));
        manage.addStaff(staff);

        Staff listed = find("st-1");
        assertEquals("13800000001", listed.getPhone());
        assertEquals(Integer.valueOf(1), listed.getGender());
        // The office phone read back must be equal in value to the one sent, not merely present.
        assertTrue(listed.getOffice_tel().equals(staff.getOffice_tel()));
        assertEquals("852", listed.getFax().getC_code());
        assertEquals("5550199", listed.getFax().getNumber());

        Staff byCode = new Staff();
        byCode.setCode("st-2");
        byCode.setName("Wang Fang Jr");
        // Modify by code changes the code itself, so st-1 disappears and st-2 appears with the new
        // name.
        manage.modifyStaffByCode("st-1", byCode);
        assertNull(find("st-1"));
        assertEquals("Wang Fang Jr", find("st-2").getName());

        Staff byIdCard = new Staff();
        byIdCard.setEmail("wf@example.com");
        // The id card is untouched by the rename, so ID-ST-1 still finds the record now coded st-2
        // and sets its email.
        manage.modifyStaffByIdCard("ID-ST-1", byIdCard);
        assertEquals("wf@example.com", find("st-2").getEmail());

        // Deleting by id card removes st-2. Deleting by code is then shown on a staff registered
        // through StandInServer.
        manage.deleteStaffByIdCard("ID-ST-1");
        assertNull(find("st-2"));

        StandInServer.addStaff("st-3", null);
        manage.deleteStaffByCode("st-3");
        assertNull(find("st-3"));
    }

    @Test
    public void refusedAddCarriesTheServiceCodeInRecordCode() throws Exception {
        StandInServer.addStaff("st-dup", null);
        try {
            // A second registration of the same code throws, and the refused staff code comes back
            // in getRecordCode as well as retcode 1.
            StandInServer.addStaff("st-dup", null);
            fail("a taken code was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("st-dup", e.getRecordCode());
        }
    }

    @Test
    public void modifyOrDeleteOfAnUnknownStaffIsRefused() throws Exception {
        try {
            // Neither st-none nor ID-NONE was ever added, and each miss is refused with retcode 1
            // instead of being ignored.
            manage.modifyStaffByCode("st-none", new Staff());
            fail("modified an unknown staff");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
        }
        try {
            manage.deleteStaffByIdCard("ID-NONE");
            fail("deleted an unknown staff");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
        }
    }

    @Test
    public void checkFlagsShowInTheStaffList() throws Exception {
        StandInServer.addStaff("st-flags", null);
        // A newly registered staff is enabled by default.
        assertTrue(find("st-flags").isEnable());

        manage.setStaffEnable("st-flags", false);
        manage.setStaffEnableAMValue("st-flags", true, 1793610000000L);
        manage.setStaffEnableMachineCheckValue("st-flags", true);
        manage.setStaffEnablePhoneCheckValue("st-flags", true);
        Staff staff = find("st-flags");
        assertFalse(staff.isEnable());
        assertTrue(staff.isenableamvalue());
        assertTrue(staff.isMachineCheck());
        assertTrue(staff.isPhoneCheck());

        // The overload without the long value turns the flag off again.
        manage.setStaffEnableAMValue("st-flags", false);
        assertFalse(find("st-flags").isenableamvalue());
    }

    @Test
    public void setAvatarReportsTheBadEntryByIndex() throws Exception {
        StandInServer.addStaff("st-avatar", null);
        // Errors are reported per entry rather than for the whole call. Only the second entry,
        // st-nobody, fails, so the single error carries index 1, its position in the list.
        List<ErrorMsg> errors = manage.setStaffAvatar(Arrays.asList(
                new StaffAvatarInfo("st-avatar", "iVBORw0KGgo=", "png"),
                new StaffAvatarInfo("st-nobody", "iVBORw0KGgo=", "png")));
        assertEquals(1, errors.size());
        assertEquals(1, errors.get(0).getIndex());
    }

    @Test
    public void setAvatarWithNullListGivesItsLocalError() throws Exception {
        // A null list yields one error at index 0 with a fixed message, with no exception thrown.
        List<ErrorMsg> errors = manage.setStaffAvatar(null);
        assertEquals(1, errors.size());
        assertEquals(0, errors.get(0).getIndex());
        assertEquals("\u93c1\u7248\u5d41\u6d93\u8679\u2516", errors.get(0).getMsg());
    }

    @Test
    public void staffByClientToken() throws Exception {
        // The seed maps token ct-7f3a to staff s001; any other token is refused with retcode 1 and
        // a fixed message.
        assertEquals("s001", manage.getStaffByToken("ct-7f3a"));
        try {
            manage.getStaffByToken("ct-unknown");
            fail("an unknown client token was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("unknown client token", e.getMsg());
        }
    }
}
