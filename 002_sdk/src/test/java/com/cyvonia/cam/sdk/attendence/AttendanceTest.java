/*
 * Tests attendance calls end to end against the in-process service, which StandInServer starts and
 * signs in. Start adds one department and four staff: at-1, at-2 and at-3 clock in and out, and
 * at-4 approves leaves and files overtime and travel. Most tests use their own staff code, so
 * checks added by one test do not change the counts read by another. Times are built from D1, one
 * day's start, plus whole hours, so each expected value can be traced from the inputs.
 */
package com.cyvonia.cam.sdk.attendence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.StandInServer;
import com.cyvonia.cam.sdk.attendence.AttendanceRecord.AttendanceType;
import com.cyvonia.cam.sdk.staff.Dept;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class AttendanceTest {
	/**
	 * One hour in milliseconds, 3,600,000; every time below is D1 or D2 plus a multiple of this.
	 */
	private static final long H = 3600 * 1000L;
	/** 2026-11-02 00:00 UTC and the day after. */
	private static final long D1 = 1793577600000L;
	/**
	 * The following day, 24 × 3,600,000 = 86,400,000 ms after D1.
	 */
	private static final long D2 = D1 + 24 * H;

	private static AttendenceManage manage;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		manage = DakaClient.getInstance().getAttendenceManage();
		Dept dept = new Dept();
		dept.setCode("at-dept");
		DakaClient.getInstance().getStaffManage().addDept(dept);
		for (String code : new String[] {"at-1", "at-2", "at-3", "at-4"}) {
			StandInServer.addStaff(code, "at-dept");
		}
	}

	/**
	 * Builds a check record without a location, so location stays null.
	 */
	private static CheckRecord check(String code, long time, int checkType, String remark) {
		CheckRecord record = new CheckRecord();
		record.setCode(code);
		record.setTime(time);
		record.setCheckType(checkType);
		record.setRemark(remark);
		return record;
	}

	/**
	 * Builds an approved leave. For example, hours 4 from D1+13H gives a finish at D1+17H. Days
	 * are passed separately, not derived from hours. The filing is created a day before the start
	 * and approved by at-4 an hour before it.
	 */
	private static AdoptLeaveInfo leave(String code, String type, long start, double days, double hours) {
		AdoptLeaveInfo leave = new AdoptLeaveInfo();
		leave.setCode(code);
		leave.setLeaveType(type);
		leave.setStartTime(start);
		leave.setFinishTime(start + (long) (hours * H));
		leave.setCreateTime(start - 24 * H);
		leave.setDays(days);
		leave.setHours(hours);
		leave.setReason("family");
		leave.addAuditor(new AuditorInfo("at-4", start - H, "approved"));
		return leave;
	}

	/**
	 * Staffs is varargs, so a call with no staff codes sends an empty list, not null.
	 */
	private static AdoptExtWorkInfo extWork(String code, int type, long start, double hours, String... staffs) {
		AdoptExtWorkInfo work = new AdoptExtWorkInfo();
		work.setCode(code);
		work.setType(type);
		work.setStartTime(start);
		work.setFinishTime(start + (long) (hours * H));
		work.setCreateTime(start);
		work.setHours(hours);
		work.setReason("release");
		work.setStaffs(Arrays.asList(staffs));
		return work;
	}

	@Test
	public void addAndQueryCheckRecords() throws Exception {
		// The third entry names an unknown staff code. Only it comes back, as index 2, and the
		// other three entries are stored.
		List<ErrorMsg> errors = manage.addCheckRecord(Arrays.asList(
				check("at-1", D1 + 9 * H, 1, "front door"),
				check("at-1", D1 + 18 * H, 2, ""),
				check("at-nobody", D1 + 9 * H, 1, ""),
				check("at-1", D2 + 9 * H, 1, "")));
		assertEquals(1, errors.size());
		assertEquals(2, errors.get(0).getIndex());

		// The window D1 to D1+23H leaves out the D2 check, so only at-1's two D1 checks return,
		// earliest first.
		List<CheckRecord> records = manage.queryCheckRecord(D1, D1 + 23 * H, "at-1");
		assertEquals(2, records.size());
		assertEquals("at-1", records.get(0).getCode());
		assertEquals(D1 + 9 * H, records.get(0).getTime());
		assertEquals(1, records.get(0).getCheckType());
		assertEquals("front door", records.get(0).getRemark());
		assertEquals(2, records.get(1).getCheckType());
	}

	@Test
	public void attendanceResultsPerDayAndRecordsPerCheck() throws Exception {
		manage.addCheckRecord(Arrays.asList(check("at-2", D1 + 8 * H, 3, ""), check("at-2", D1 + 17 * H, 4, "late"),
				check("at-2", D2 + 8 * H, 0, "")));

		// D1 has checks of types 3 and 4 and gives "normal". D2 has only a type 0 check and gives
		// "misscheck". The result time is D1's first check, D1+8H.
		List<Attendence> results = manage.queryAttendence(D1, D2 + 23 * H, "at-2", 0);
		assertEquals(2, results.size());
		assertEquals("at-2", results.get(0).getStaffCode());
		assertEquals(D1 + 8 * H, results.get(0).getTime());
		assertEquals("normal", results.get(0).getResult());
		assertEquals("misscheck", results.get(1).getResult());

		// There is one record per check, three in all, each carrying the department at-dept that
		// start gave at-2.
		List<AttendanceRecord> records = manage.queryAttendenceRecord(D1, D2 + 23 * H, "at-2");
		assertEquals(3, records.size());
		assertEquals("at-2", records.get(0).getStaffCode());
		assertEquals("at-dept", records.get(0).getDeptCode());
		assertEquals(AttendanceType.LUNCHBREAKCHECKIN, records.get(0).getAttendanceType());
		assertEquals(AttendanceType.LUNCHBREAKCHECKOUT, records.get(1).getAttendanceType());
		assertEquals("late", records.get(1).getCheckMemo());
		assertEquals(AttendanceType.DAY, records.get(2).getAttendanceType());
	}

	@Test
	public void reportsGiveWorkDaysLeaveByTypeAbnormalDaysAndFailedStaff() throws Exception {
		// at-3 checks in and out on D1 but only checks in on D2, so D2 is the single missed check
		// counted in the reports below.
		manage.addCheckRecord(Arrays.asList(check("at-3", D1 + 9 * H, 1, ""), check("at-3", D1 + 18 * H, 2, ""),
				check("at-3", D2 + 9 * H, 1, "")));
		// The leaves are two annual leaves of 0.5 days and 4 hours each, and one sick leave of
		// 0.25 days and 2 hours on D2.
		manage.addAdoptLeaveInfo(leave("at-3", "annual", D1 + 13 * H, 0.5, 4));
		manage.addAdoptLeaveInfo(leave("at-3", "annual", D2 + 13 * H, 0.5, 4));
		manage.addAdoptLeaveInfo(leave("at-3", "sick", D2 + 14 * H, 0.25, 2));
		List<String> codes = Arrays.asList("at-3", "at-nobody");

		// at-nobody lands in the fail list instead of making the call fail. The two annual leaves
		// sum to 0.5+0.5 = 1.0 days and 4+4 = 8 hours. The annual entry comes first among the two
		// types.
		AttendanceReportResult result = manage.queryAttendanceReport(codes, D1, D2 + 23 * H, null, null, null);
		assertEquals(Arrays.asList("at-nobody"), result.getFailStaffList());
		assertEquals(1, result.getAttendanceReports().size());
		AttendanceReport report = result.getAttendanceReports().get(0);
		assertEquals("at-3", report.getCode());
		assertEquals(2, report.getWorkDays());
		assertEquals(2, report.getLeaveinfos().size());
		assertEquals("annual", report.getLeaveinfos().get(0).getName());
		assertEquals(1.0, report.getLeaveinfos().get(0).getDays(), 1e-9);
		assertEquals(8.0, report.getLeaveinfos().get(0).getHours(), 1e-9);
		assertEquals(1, report.getAbnormalattendances().size());
		assertEquals("misscheck", report.getAbnormalattendances().get(0).getType());
		assertEquals(1, report.getAbnormalattendances().get(0).getCount());

		// Passing "sick" as the fifth argument narrows the leave entries to that type: one entry
		// of 2 hours.
		report = manage.queryAttendanceReport(codes, D1, D2 + 23 * H, null, "sick", null).getAttendanceReports()
				.get(0);
		assertEquals(1, report.getLeaveinfos().size());
		assertEquals(2.0, report.getLeaveinfos().get(0).getHours(), 1e-9);

		// Ending the range at D1+23H keeps only D1. That gives one work day and only the first
		// annual leave.
		report = manage.queryAttendanceReport(codes, D1, D1 + 23 * H, null, null, null).getAttendanceReports().get(0);
		assertEquals(1, report.getWorkDays());
		assertEquals(1, report.getLeaveinfos().size());

		// The MinHai report covers the same span. It lists at-3's leaves with sick second, at 0.25
		// days, and counts D2's one missed check.
		MinHaiAttendanceReportResult minHai = manage.getMinHaiAttendanceReports(codes, D1, D2 + 23 * H);
		assertEquals(Arrays.asList("at-nobody"), minHai.getFailStaffList());
		MinHaiAttendanceReport minHaiReport = minHai.getAttendanceReports().get(0);
		assertEquals("at-3", minHaiReport.getCode());
		assertEquals(1, minHaiReport.getMissCheckCount());
		assertEquals(2, minHaiReport.getLeaveList().size());
		assertEquals("sick", minHaiReport.getLeaveList().get(1).getName());
		assertEquals(0.25, minHaiReport.getLeaveList().get(1).getDays(), 1e-9);
	}

	@Test
	public void filingForAnUnknownStaffIsRefusedWithTheServiceRetcodeAndMsg() throws Exception {
		BusinessTravelInfo travel = new BusinessTravelInfo();
		travel.setCode("at-4");
		travel.setDays(2);
		travel.setReason("site visit");
		travel.addLocation(new BusiTravelLocationInfo("Suzhou", D1, D2));
		travel.addPeerCodes("at-1");
		// at-1 is known, so this first filing is accepted.
		manage.addBusinessTravelInfo(travel);

		// The same object is reused, so the peer list is now at-1 followed by at-nobody, and the
		// refusal names only the unknown code.
		travel.addPeerCodes("at-nobody");
		try {
			manage.addBusinessTravelInfo(travel);
			fail("a travel with an unknown peer was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown staff: at-nobody", e.getMsg());
		}
		try {
			// Leave for an unknown applicant is refused with the same code and message form as
			// travel.
			manage.addAdoptLeaveInfo(leave("at-nobody", "annual", D1, 1, 8));
			fail("a leave of an unknown staff was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown staff: at-nobody", e.getMsg());
		}
		try {
			// The applicant at-4 is known, but the listed worker is not, so the worker is what the
			// message names.
			manage.addAdoptExtWorkInfo(extWork("at-4", 0, D1, 2, "at-nobody"));
			fail("extra work with an unknown staff was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
			assertEquals("unknown staff: at-nobody", e.getMsg());
		}
	}

	@Test
	public void leaveRequestTimeOfASpan() throws Exception {
		// The span runs from D1+9H to D1+45H, which is 36 hours and 36 / 24 = 1.5 days. The
		// service's work-hour figure for it is 16.
		LeaveReqTimeResult result = manage.getLeaveReqTime(new LeaveReqTimeInfo("at-1", "annual", D1 + 9 * H,
				D1 + 45 * H));
		assertEquals("at-1", result.code);
		assertEquals(36.0, result.hours, 1e-9);
		assertEquals(1.5, result.days, 1e-9);
		assertEquals(16.0, result.workHours, 1e-9);

		try {
			// A span whose finish, D1, comes before its start, D2, is refused with code 1.
			manage.getLeaveReqTime(new LeaveReqTimeInfo("at-1", "annual", D2, D1));
			fail("a span ending before it starts was accepted");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
		}
	}

	@Test
	public void extraWorkStatisticsSumTheStoredExtraWorkInRange() throws Exception {
		// Only the first two entries fall inside D1 to D2+23H. The 7-hour entry starts at D2+48H,
		// after the range ends. So the type 0 entry gives workHours 3 and the type 1 entry gives
		// nonWorkHours 5.
		manage.addAdoptExtWorkInfo(extWork("at-4", 0, D1 + 19 * H, 3, "at-1"));
		manage.addAdoptExtWorkInfo(extWork("at-4", 1, D2 + 10 * H, 5));
		manage.addAdoptExtWorkInfo(extWork("at-4", 0, D2 + 48 * H, 7));

		ExtWorkReqInfo request = new ExtWorkReqInfo("at-4", D1, D2 + 23 * H);
		request.setWorkOutTime("18:00");
		List<ExtraWorkStatisticsResult> results = manage.getExtraWorkStatistics(request);
		assertEquals(1, results.size());
		assertEquals("at-4", results.get(0).getStaffCode());
		assertEquals(3.0, results.get(0).getWorkHours(), 1e-9);
		assertEquals(5.0, results.get(0).getNonWorkHours(), 1e-9);
		assertEquals(2, results.get(0).getWorkMealCount());

		// at-1 is listed as a worker on at-4's first filing, so its statistics include those 3
		// hours. The other two filings list no workers.
		List<ExtraWorkStatisticsResult> peer = manage.getExtraWorkStatistics(new ExtWorkReqInfo("at-1", D1, D2));
		assertEquals(3.0, peer.get(0).getWorkHours(), 1e-9);

		try {
			// Statistics for an unknown code are refused with code 1 rather than returned as an
			// empty list.
			manage.getExtraWorkStatistics(new ExtWorkReqInfo("at-nobody", D1, D2));
			fail("statistics of an unknown staff were given");
		} catch (DakaErrorException e) {
			assertEquals(1, e.getCode());
		}
	}
}
