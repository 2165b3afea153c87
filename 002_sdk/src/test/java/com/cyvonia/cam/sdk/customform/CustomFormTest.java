/*
 * Checks that pushing custom form definitions through the client reaches the server, and that the
 * server's reply reports both forms. The reply is printed rather than returned. The test therefore
 * swaps System.out for an in-memory UTF-8 stream around the call, then searches the captured text
 * for a zero retcode and a count of 2.
 */
package com.cyvonia.cam.sdk.customform;

import static org.junit.Assert.assertTrue;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class CustomFormTest {
    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
    }

    /**
     * Builds a form whose nested lists (items, switch limits, list items, tabs, filters) each hold
     * one entry, so no collection is sent empty. The item id is derived from the form id, e.g.
     * "cf-1-amount".
     */
    private static Form form(String id) {
        Form form = new Form();
        form.setId(id);
        form.setName("Form " + id);
        Item item = new Item();
        item.setId(id + "-amount");
        item.setName("Amount");
        item.getSwithLimits().add("on");
        item.getListItems().add(new ListItem());
        form.getItems().add(item);
        Tab tab = new Tab();
        tab.setId("t1");
        form.getTabs().add(tab);
        form.getFilters().add(new Filter());
        return form;
    }

    @Test
    public void pushCustomFormDefinitionsStoresTheForms() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // The finally block restores the real stdout even if the push throws, so later output is
        // not swallowed into the buffer.
        try {
            DakaClient.getInstance().getCustomFormManage().pushCustomFormDefinitions(
                    Arrays.asList(form("cf-1"), form("cf-2")));
        } finally {
            System.setOut(out);
        }
        String reply = printed.toString("UTF-8");
        assertTrue(reply, reply.contains("\"retcode\":0"));
        assertTrue(reply, reply.contains("\"count\":2"));
    }
}
