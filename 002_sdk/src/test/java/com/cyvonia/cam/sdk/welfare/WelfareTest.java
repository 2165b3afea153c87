/*
 * Tests the welfare manager against the server's two seed welfare types. It lists the types, sets
 * a staff's days for one type and reads back that staff's full welfare list. Staff wf-1 is
 * registered first. Unknown welfare ids and unknown staff codes are refused with retcode 1.
 */
package com.cyvonia.cam.sdk.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class WelfareTest {
	private static WelfareManager manage;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		manage = DakaClient.getInstance().getWelfareManager();
		StandInServer.addStaff("wf-1", null);
	}

	/**
	 * Only the id and days are set and the name is left null; the read-back still gives the type's
	 * name, so names come from the type.
	 */
	private static WelfareInfo days(String id, double days) {
		WelfareInfo info = new WelfareInfo(id, null);
		info.setDays(days);
		return info;
	}

	@Test
	public void welfareTypesAndAStaffsWelfareDays() throws Exception {
		List<WelfareType> types = manage.getAllWelfareType();
		assertEquals(2, types.size());
		assertEquals("annual", types.get(0).getWelfareid());
		assertEquals("Annual leave", types.get(0).getWelfarename());

		// Only "annual" is set, yet both types come back for wf-1, and the type left unset reports
		// 0.0 days.
		manage.modifyWelfareDays(new StaffWelfareInfo("wf-1", Arrays.asList(days("annual", 7.5))));
		StaffWelfareInfo info = manage.getStaffWelfareInfo("wf-1");
		assertEquals("wf-1", info.getStaffcode());
		assertEquals(2, info.getWelfareList().size());
		assertEquals(7.5, info.getWelfareList().get(0).getDays(), 1e-9);
		assertEquals("Annual leave", info.getWelfareList().get(0).getWelfarename());
		assertEquals(0.0, info.getWelfareList().get(1).getDays(), 1e-9);
	}

	@Test
	public void unknownWelfareOrStaffIsRefused() throws Exception {
		try {
			// "bonus" is not among the seed types, so the whole modify is refused.
			manage.modifyWelfareDays(new StaffWelfareInfo("wf-1", Arrays.asList(days("bonus", 1))));
			fail("an unknown welfare id was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown welfareid: bonus", e.getMsg());
		}
		try {
			manage.getStaffWelfareInfo("wf-nobody");
			fail("the welfare of an unknown staff was given");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown staff: wf-nobody", e.getMsg());
		}
	}
}
