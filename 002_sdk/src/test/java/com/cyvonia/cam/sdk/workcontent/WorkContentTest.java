package com.cyvonia.cam.sdk.workcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.constant.DakaConstant;
import com.cyvonia.cam.sdk.project.Project;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorkContentTest {
	/**
	 * Static and set once in start(), so both tests share one manager and see each other's writes
	 * on the service.
	 */
	private static WorkContentManage manage;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		manage = DakaClient.getInstance().getWorkContentManage();
	}

	private static WorkContentInfo content(String code, String text) {
		WorkContentInfo info = new WorkContentInfo();
		info.setCode(code);
		info.setWorkContent(text);
		return info;
	}

	/**
	 * Scans the full listing on each call and gives null when no entry has the code; the delete
	 * check relies on that null.
	 */
	private static String contentOf(String code) throws DakaErrorException {
		for (WorkContentInfo info : manage.getAllWorkContent()) {
			if (info.getCode().equals(code)) {
				return info.getWorkContent();
			}
		}
		return null;
	}

	@Test
	public void addEditListAndDeleteWorkContents() throws Exception {
		manage.operateWorkContent(content("wt-1", "Drilling"), DakaConstant.OPERATE_WORKCONTENT_EDIT);
		manage.operateWorkContent(content("wt-2", "Welding"), DakaConstant.OPERATE_WORKCONTENT_EDIT);
		// A second edit with an existing code replaces its text instead of adding another entry,
		// so wt-1 now reads "Deep drilling".
		manage.operateWorkContent(content("wt-1", "Deep drilling"), DakaConstant.OPERATE_WORKCONTENT_EDIT);
		assertEquals("Deep drilling", contentOf("wt-1"));

		DakaClient.getInstance().getProjectManage().addProject(new Project("wt-p", "Mine", null, null, null));
		DakaClient.getInstance().getProjectManage().addWorkContents("wt-p", Arrays.asList("wt-2"));
		// Only wt-2 is linked to wt-p, so the project listing holds one entry even though wt-1
		// also exists.
		assertEquals(1, manage.getAllWorkContent("wt-p").size());
		assertEquals("Welding", manage.getAllWorkContent("wt-p").get(0).getWorkContent());

		// Delete goes by code alone, so the text is left null.
		manage.operateWorkContent(content("wt-1", null), DakaConstant.OPERATE_WORKCONTENT_DELETE);
		assertNull(contentOf("wt-1"));
	}

	@Test
	public void unknownContentOrProjectIsRefusedWithTheServiceRetcode() throws Exception {
		try {
			manage.operateWorkContent(content("wt-none", null), DakaConstant.OPERATE_WORKCONTENT_DELETE);
			fail("an unknown work content was deleted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown work content: wt-none", e.getMsg());
		}
		try {
			manage.getAllWorkContent("wt-nope");
			fail("the work contents of an unknown project were listed");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown project: wt-nope", e.getMsg());
		}
	}
}
