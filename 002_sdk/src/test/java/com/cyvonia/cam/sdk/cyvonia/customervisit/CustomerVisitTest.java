/*
 * Exercises the customer-visit manager against the server's seed data. Adding customers reports
 * the ids that failed, and visit queries filter by staff and time range and return their results
 * in pages. The manager is fetched once in @BeforeClass after the server starts. Staff cv-1 is
 * registered there so that customers naming it can be accepted.
 */
package com.cyvonia.cam.sdk.cyvonia.customervisit;

import static org.junit.Assert.assertEquals;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.StandInServer;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class CustomerVisitTest {
    /** 2026-11-01 00:00 UTC and 2026-12-01 00:00 UTC: the seed has three visits of s001 and s002 in between. */
    private static final long NOV = 1793491200000L;
    private static final long DEC = 1796083200000L;

    private static CustomerCheckManager manage;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        manage = DakaClient.getInstance().getCustomerCheckManager();
        StandInServer.addStaff("cv-1", null);
    }

    /**
     * Staff codes are varargs, so a customer can be given one or several responsible staff.
     */
    private static Customer customer(String id, String... staffs) {
        Customer customer = new Customer();
        customer.setId(id);
        customer.setCode("C-" + id);
        customer.setName("Customer " + id);
        customer.setStaffCodes(Arrays.asList(staffs));
        return customer;
    }

    @Test
    public void addCustomerReturnsTheIdsThatFailed() throws Exception {
        // Only cv-c2 names cv-nobody, a staff never added, so its id is the only one in the
        // returned failure list while cv-c1 goes through.
        assertEquals(Arrays.asList("cv-c2"),
                manage.addCustomer(Arrays.asList(customer("cv-c1", "cv-1"), customer("cv-c2", "cv-1", "cv-nobody"))));
    }

    @Test
    public void queryVisitRecordListPagesTheVisitsInRange() throws Exception {
        // With the last two arguments 2 and 1, the page holds two of the three matching visits,
        // yet getCount still reports three. The count is therefore the total in range, not the
        // page length. The first entry is s001's delivery visit to customer c2.
        CustomerVisitInfo page = manage.queryVisitRecordList(
                new QueryVisitRecordKey(Arrays.asList("s001", "s002"), NOV, DEC, 2, 1));
        assertEquals(3, page.getCount());
        assertEquals(2, page.getResult().size());
        CheckRecordInfo visit = page.getResult().get(0);
        assertEquals("s001", visit.getStaffCode());
        assertEquals("c2", visit.getCustomerId());
        assertEquals("delivery", visit.getWorkType());
        assertEquals("delivery", visit.getWorkContent());
        assertEquals("s002", page.getResult().get(1).getStaffCode());

        // Narrowing the staff list to s002 leaves exactly one visit in the same range, and its
        // visit time is checked exactly.
        page = manage.queryVisitRecordList(new QueryVisitRecordKey(Arrays.asList("s002"), NOV, DEC, 10, 0));
        assertEquals(1, page.getCount());
        assertEquals(1794819600000L, page.getResult().get(0).getVisitTime());
    }
}
