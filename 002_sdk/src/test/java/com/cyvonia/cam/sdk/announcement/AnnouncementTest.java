/*
 * Tests announcements sent through the SDK to the in-process service. Staff an-1 and an-2 are
 * added once without a department. One test sends an announcement to everyone and one to a chosen
 * receiver list. The other checks that an unknown sender or receiver is refused with code 1 and a
 * message naming that code.
 */
package com.cyvonia.cam.sdk.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class AnnouncementTest {
    private static AnnouncementManage manage;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        manage = DakaClient.getInstance().getAnnoucementManage();
        // A null department is passed through to Staff.setDept, so these staff belong to no
        // department.
        StandInServer.addStaff("an-1", null);
        StandInServer.addStaff("an-2", null);
    }

    @Test
    public void announceToAllAndToAppointedReceivers() throws Exception {
        manage.addAnnouncement(1793610000000L, "Holiday", "Office closed on Friday", "HR", "an-1");
        // The receiver list holds only an-2, who was added in start, so the service accepts it.
        manage.addAnnouncementAppointReceivers(1793610000000L, "Drill", "Fire drill at 3pm", "Safety", "an-1",
                Arrays.asList("an-2"));
    }

    @Test
    public void unknownSenderOrReceiverIsRefused() throws Exception {
        try {
            manage.addAnnouncement(1793610000000L, "Holiday", "text", "HR", "an-nobody");
            fail("an announcement from an unknown sender was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("unknown sender: an-nobody", e.getMsg());
        }
        try {
            // The receiver list mixes a known code with an unknown one, so the refusal names only
            // the unknown code, an-nobody.
            manage.addAnnouncementAppointReceivers(1793610000000L, "Drill", "text", "Safety", "an-1",
                    Arrays.asList("an-2", "an-nobody"));
            fail("an announcement to an unknown receiver was accepted");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("unknown receiver: an-nobody", e.getMsg());
        }
    }
}
