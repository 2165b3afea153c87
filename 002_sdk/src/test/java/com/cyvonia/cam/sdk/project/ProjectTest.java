/*
 * Drives the project manager through a project's life cycle against the server and checks every
 * change by re-reading the whole project list. The staff codes used as manager, leader and members
 * are registered once in @BeforeClass. Each test uses its own project codes, so the shared server
 * state does not make tests depend on run order. Refusals are expected as DakaErrorException
 * carrying the service retcode 1 and its message. The last test reads work, record and cost
 * figures derived from the server's seed work records.
 */
package com.cyvonia.cam.sdk.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.workcontent.WorkContentInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProjectTest {
	/**
	 * One hour in milliseconds. D1 + 47 * H ends one hour before the close of the second day, so
	 * the queried ranges span two days starting at D1.
	 */
	private static final long H = 3600 * 1000L;
	/** 2026-11-02 00:00 UTC, the first day of the seed's work records. */
	private static final long D1 = 1793577600000L;

	private static ProjectManage manage;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		manage = DakaClient.getInstance().getProjectManage();
		for (String code : new String[] {"pj-m", "pj-l", "pj-s1", "pj-s2"}) {
			StandInServer.addStaff(code, null);
		}
	}

	/**
	 * Linear scan over getAllProject; null means no project has that code, which is how renames
	 * and deletions are asserted.
	 */
	private static Project find(String code) throws DakaErrorException {
		for (Project project : manage.getAllProject()) {
			if (project.getCode().equals(code)) {
				return project;
			}
		}
		return null;
	}

	/**
	 * All jobs share the same times and flags, so tests vary only the name and number, and a
	 * modification shows up in the number alone.
	 */
	private static ProjectJob job(String name, int number) {
		return new ProjectJob(name, number, "08:00", "17:00", true, 1);
	}

	@Test
	public void addListModifyCloseAndDeleteAProject() throws Exception {
		// The location takes longitude first, then latitude and address, as the getLng check on
		// 120.5 below confirms.
		Project project = new Project("pj-1", "Bridge", "pj-m", "pj-l", new Location(120.5, 31.3, "Suzhou"));
		project.setMembers(Arrays.asList("pj-s1"));
		project.setJobs(Arrays.asList(job("survey", 2)));
		manage.addProject(project);

		Project listed = find("pj-1");
		assertEquals("Bridge", listed.getName());
		assertEquals("pj-m", listed.getManagerCode());
		assertEquals("Suzhou", listed.getLocation().getAddress());
		assertEquals(120.5, listed.getLocation().getLng(), 1e-9);
		assertEquals(Arrays.asList("pj-s1"), listed.getMembers());
		assertEquals("survey", listed.getJobs().get(0).getJobname());

		// The modify call moves the project from code pj-1 to pj-2 and makes pj-m the leader. The
		// members set at creation survive it, since ProjectInfo carries none.
		manage.modifyProject("pj-1", new ProjectInfo("pj-2", "Bridge II", null, "pj-m", null));
		assertNull(find("pj-1"));
		listed = find("pj-2");
		assertEquals("Bridge II", listed.getName());
		assertEquals("pj-m", listed.getLeaderCode());
		assertEquals(Arrays.asList("pj-s1"), listed.getMembers());

		// The project is closed and then deleted; only the deletion is asserted.
		manage.modifyProjectState("pj-2", ProjectState.CLOSED);
		manage.deleteProject("pj-2");
		assertNull(find("pj-2"));
	}

	@Test
	public void takenCodeIsRefusedWithTheServiceRetcodeAndMsg() throws Exception {
		// Manager, leader and location may all be null when a project is created.
		manage.addProject(new Project("pj-dup", "First", null, null, null));
		try {
			// Reusing pj-dup is refused, and the service's retcode and message reach the exception
			// unchanged.
			manage.addProject(new Project("pj-dup", "Second", null, null, null));
			fail("a taken code was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("duplicate project code: pj-dup", e.getMsg());
		}
	}

	@Test
	public void membersJobsAndContentsOfAProject() throws Exception {
		manage.addProject(new Project("pj-3", "Tunnel", null, null, null));
		// A fresh project reports an empty member list rather than null, otherwise isEmpty would
		// throw.
		assertTrue(find("pj-3").getMembers().isEmpty());

		manage.addProjectMembers("pj-3", Arrays.asList("pj-s1", "pj-s2"));
		manage.deleteProjectMembers("pj-3", Arrays.asList("pj-s1"));
		assertEquals(Arrays.asList("pj-s2"), find("pj-3").getMembers());

		manage.addProjectJobs("pj-3", Arrays.asList(job("dig", 4), job("line", 2)));
		// The job is found by its old name "dig" and its number goes from 4 to 6. Note that
		// deleteProjectJob takes the job names first and the project code second, the reverse of
		// the other calls.
		manage.modifyProjectJob("pj-3", "dig", job("dig", 6));
		manage.deleteProjectJob(Arrays.asList("line"), "pj-3");
		List<ProjectJob> jobs = find("pj-3").getJobs();
		assertEquals(1, jobs.size());
		assertEquals("dig", jobs.get(0).getJobname());
		assertEquals(6, jobs.get(0).getJobnumber());

		// Work contents added to the project are read back through the work content manager,
		// filtered by project code; only pj-wc2 remains after the delete.
		manage.addWorkContents("pj-3", Arrays.asList("pj-wc1", "pj-wc2"));
		manage.deleteWorkContents("pj-3", Arrays.asList("pj-wc1"));
		List<WorkContentInfo> contents = DakaClient.getInstance().getWorkContentManage().getAllWorkContent("pj-3");
		assertEquals(1, contents.size());
		assertEquals("pj-wc2", contents.get(0).getCode());
	}

	@Test
	public void jobChangesAreRefusedForAnUnknownProjectOrJob() throws Exception {
		manage.addProject(new Project("pj-4", "Dam", null, null, null));
		manage.addProjectJobs("pj-4", Arrays.asList(job("lift", 2), job("pour", 3)));
		try {
			// The batch is refused because "pour" already exists. Afterwards only lift and pour
			// are listed, so "drill" from the same batch was not stored either.
			manage.addProjectJobs("pj-4", Arrays.asList(job("drill", 1), job("pour", 1)));
			fail("a taken job name was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("duplicate jobname: pour", e.getMsg());
		}
		List<ProjectJob> jobs = find("pj-4").getJobs();
		assertEquals(2, jobs.size());
		assertEquals("lift", jobs.get(0).getJobname());
		assertEquals("pour", jobs.get(1).getJobname());
		try {
			// An unknown job name and an unknown project code give distinct messages, and the two
			// checks tell them apart.
			manage.modifyProjectJob("pj-4", "none", job("none", 1));
			fail("an unknown job was modified");
		} catch (DakaErrorException e) {
			assertEquals("unknown job: none", e.getMsg());
		}
		try {
			manage.modifyProjectJob("pj-none", "pour", job("pour", 1));
			fail("a job of an unknown project was modified");
		} catch (DakaErrorException e) {
			assertEquals("unknown project: pj-none", e.getMsg());
		}
	}

	@Test
	public void projectWorkFromTheSeedWorkRecords() throws Exception {
		// Project p001 has one entry per day in the two-day range. The first day's count is 11 /
		// 8.0 = 1.375 and is not over the limit, while the second day's is.
		List<ProjectWork> works = manage.getAllProjectWork("p001", D1, D1 + 47 * H);
		assertEquals(2, works.size());
		assertEquals(D1, works.get(0).getWorkdate());
		assertEquals(11 / 8.0, works.get(0).getProjectworkcount(), 1e-9);
		assertFalse(works.get(0).isIsexceed());
		assertTrue(works.get(1).isIsexceed());

		// Records are grouped per staff with s001 first. s001 has two records in the range and the
		// other staff has one. The first of s001's records is 6 hours on p001 with content wc1.
		List<StaffProjectRecord> records = manage.queryWorkRecordList(Arrays.asList("s001", "s002"), D1, D1 + 47 * H);
		assertEquals("s001", records.get(0).getCode());
		assertEquals(2, records.get(0).getRecordList().size());
		ProjectRecord record = records.get(0).getRecordList().get(0);
		assertEquals("p001", record.getProjectCode());
		assertEquals(6.0, record.getWorkHours(), 1e-9);
		assertEquals("wc1", record.getContentCode());
		assertEquals(1, records.get(1).getRecordList().size());

		// The monthly cost for s001 holds only p001, at 15 hours. The work days equal the hours
		// over eight: 15 / 8 = 1.875.
		List<StaffProjectWorkCost> costs = manage.queryWorkCostList(Collections.singletonList("s001"), 2026, 11);
		assertEquals(1, costs.get(0).getProjectWorkCostList().size());
		ProjectWorkCost cost = costs.get(0).getProjectWorkCostList().get(0);
		assertEquals("p001", cost.getProjectCode());
		assertEquals(15.0, cost.getWorkhours(), 1e-9);
		assertEquals(15 / 8.0, cost.getWorkday(), 1e-9);
	}
}
