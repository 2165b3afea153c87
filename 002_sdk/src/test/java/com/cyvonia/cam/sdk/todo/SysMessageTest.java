package com.cyvonia.cam.sdk.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.announcement.SystemMsgManage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class SysMessageTest {
    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        StandInServer.addStaff("sm-1", null);
        StandInServer.addStaff("sm-2", null);
    }

    /**
     * Every message is sent by sm-1 with the same title, text and time; only the record id and
     * addressees vary.
     */
    private static SysMessageInfo message(String recordId, String... addressees) {
        SysMessageInfo message = new SysMessageInfo("sm-1", "Payslip", "Your payslip is ready",
                Arrays.asList(addressees), 1793610000000L);
        message.setRecordId(recordId);
        return message;
    }

    @Test
    public void sendMessagesWithActionsAndLinksThenMarkThemRead() throws Exception {
        SysMessageInfo message = message("sm-m1", "sm-1", "sm-2");
        message.addAction("View", "view", true);
        message.addLink("r-9", "payslip", "t-1", 0, 10);
        DakaClient.getInstance().getTodoManage().sendSysMsg(message);

        SystemMsgManage read = DakaClient.getInstance().getSystemMsyManage();
        read.msgRead(Collections.singletonList("sm-m1"), "sm-1");
        // A null id list is accepted for sm-2, alongside the explicit id used for sm-1.
        read.msgRead(null, "sm-2");
        try {
            // sm-other was never sent to sm-1, so marking it read is refused with retcode 1 and a
            // message naming both.
            read.msgRead(Collections.singletonList("sm-other"), "sm-1");
            fail("a message that is not the staff's was marked read");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("no message sm-other for sm-1", e.getMsg());
        }
    }

    @Test
    public void actionTitleOverFiveCharactersGivesItsLocalError() throws Exception {
        SysMessageInfo message = message("sm-m2", "sm-1");
        // "Download" has eight characters, over the five the test name gives. The refusal arrives
        // wrapped, and the inner DakaErrorException carries code 500.
        message.addAction("Download", "dl", true);
        try {
            DakaClient.getInstance().getTodoManage().sendSysMsg(message);
            fail("an action title over 5 characters was sent");
        } catch (DakaErrorException e) {
            assertEquals(500, ((DakaErrorException) e.getException()).getCode());
        }
    }

    @Test
    public void messageToAnUnknownAddresseeIsRefused() throws Exception {
        try {
            DakaClient.getInstance().getTodoManage().sendSysMsg(message("sm-m3", "sm-1", "sm-nobody"));
            fail("a message to an unknown addressee was accepted");
        } catch (DakaErrorException e) {
            // sm-1 is known but sm-nobody is not, and the refusal names the unknown addressee.
            assertEquals(1, e.getCode());
            assertEquals("unknown addressee: sm-nobody", e.getMsg());
        }
    }
}
