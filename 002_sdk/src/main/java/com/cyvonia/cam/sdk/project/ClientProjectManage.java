/*
 * Client-side ProjectManage implementation that turns each interface call into one JSON POST
 * through HttpUtil.post and maps the reply back. Each call builds a request JSONObject, posts it
 * to one of the path constants, reads retcode and msg, and throws DakaErrorException carrying them
 * when retcode is non-zero; exceptions from the post or from decoding are wrapped with
 * EXCEPTIONCODE instead. Query methods turn arrays in the reply into model objects, and the
 * private encode and decode helpers share the JSON key names used across the class. One shared
 * instance is handed out by getInstance, and the class keeps no other state between calls.
 */
package com.cyvonia.cam.sdk.project;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientProjectManage implements ProjectManage{

	/**
	 * Created lazily by getInstance; no constructor is declared, so new ClientProjectManage()
	 * still compiles and gives a separate object, though instances carry no per-object state.
	 */
	private static ClientProjectManage client;
	
	/**
	 * Endpoint paths, each passed as the first argument to HttpUtil.post; how a path is joined to
	 * a host is decided inside HttpUtil.
	 */
	private static final String AddProjectPath = "/project/add";
	private static final String ModifyProjectPath = "/project/modify";
	private static final String ModifyProjectStatePath = "/project/modifystate";
	private static final String DeleteProjectPath = "/project/delete";
	private static final String AddMemberProjectPath = "/project/member/add";
	private static final String DeleteMemberProjectPath = "/project/member/delete";
	private static final String AddWorkContentPath = "/project/workcontent/add";
	private static final String DeleteWorkContentPath = "/project/workcontent/delete";
	private static final String QueryProjectPath = "/project/ls";
	private static final String AddProjectJobPath = "/project/job/add";
	private static final String ModifyProjectJobPath = "/project/job/modify";
	private static final String DeleteProjectJobPath = "/project/job/delete";
	private static final String QueryProjectWorkPath = "/projectwork/query";
	private static final String QueryWorkRecordListPath = "/project/workrecordlist";
	private static final String QueryWorkCostListPath = "/project/worktimeinfo";
	
	/**
	 * The first call creates the instance and every later call returns that same object.
	 */
	public static ClientProjectManage getInstance() {
		if (client == null)
			client = new ClientProjectManage();
		return client;
	}

	/**
	 * Posts an empty request and, on retcode 0, decodes each element of "projects" in reply order
	 * with decodeProject. A reply missing an array or object the decoding reads throws inside the
	 * try and is reported with EXCEPTIONCODE rather than a server code.
	 */
	@Override
	public List<Project> getAllProject() throws DakaErrorException {
		List<Project> projects = new ArrayList<>();
		try {
			JSONObject request = new JSONObject();
			JSONObject result = HttpUtil.post(QueryProjectPath, request);
			
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			
			if (retcode == 0) {
				JSONArray projectArray = result.optJSONArray("projects");
				for (int i=0; i<projectArray.length(); i++) {
					JSONObject project = projectArray.optJSONObject(i);
					projects.add(decodeProject(project));
				}
				return projects;
			} else {
				throw new DakaErrorException(retcode, msg, null);
			}
		} catch (DakaErrorException e) {
			throw e;
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
	}

	/**
	 * The argument's static type is Project, so the Project overload of encodeProject runs and
	 * members, work contents and jobs are sent with the project fields.
	 */
	@Override
	public void addProject(Project project) throws DakaErrorException {
		JSONObject request = encodeProject(project);
		
		// Starts at 0 only so it is definitely assigned; when post throws, the catch leaves the
		// method before retcode is read.
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(AddProjectPath, request);
			// optInt yields 0 when retcode is absent or not numeric, so a reply without it counts
			// as success.
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	/**
	 * newProjectInfo is typed ProjectInfo, so overload resolution picks encodeProject(ProjectInfo)
	 * at compile time; even a Project argument sends only code, name, manager, leader and
	 * location, and members and jobs change through their own methods.
	 */
	@Override
	public void modifyProject(String oldProCode, ProjectInfo newProjectInfo) throws DakaErrorException {
		JSONObject request = encodeProject(newProjectInfo);
		// "oldcode" names the project to change, while "code" in the body, when set, carries its
		// new code; putOpt leaves the key out if oldProCode is null.
		request.putOpt("oldcode", oldProCode);
		
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(ModifyProjectPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void modifyProjectState(String code, ProjectState state) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", code);
		// The state travels as its enum ordinal, for example the first declared ProjectState
		// constant is sent as 0 and the third as 2, so reordering or inserting constants changes
		// what the server receives.
		request.putOpt("state", state.ordinal());
		
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(ModifyProjectStatePath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void deleteProject(String projectCode) throws DakaErrorException {
		// Only the project code is sent; the retcode handling matches addProject.
		JSONObject request = new JSONObject();
		request.putOpt("code", projectCode);
		
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(DeleteProjectPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void addProjectMembers(String projectCode, List<String> members) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", projectCode);
		JSONArray membersArray = new JSONArray();
		for (String member : members) {
			membersArray.put(member);
		}
		request.put("members", membersArray);
		
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(AddMemberProjectPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void addWorkContents(String projectCode, List<String> workContents) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.putOpt("code", projectCode);
		JSONArray workContentArray = new JSONArray();
		for (String workContent : workContents) {
			workContentArray.put(workContent);
		}
		request.put("workcontents", workContentArray);
		
		int retcode = 0;
		String msg = "";
		try {
			JSONObject result = HttpUtil.post(AddWorkContentPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		} catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if (retcode != 0) {
			throw new DakaErrorException(retcode, msg, null);
		}
	}

	@Override
	public void addProjectJobs(String projectCode, List<ProjectJob> jobs) throws DakaErrorException {
	    JSONObject request = new JSONObject();
        request.putOpt("code", projectCode);
        JSONArray jobsArray = new JSONArray();
        for (ProjectJob job : jobs) {
            JSONObject jobJson = new JSONObject();
            jobJson.put("jobname", job.getJobname());
            jobJson.put("jobnumber", job.getJobnumber());
            // JSONObject.put with a null value removes the key, so a job without a begin or end
            // time is sent without that key rather than with null.
            jobJson.put("b_worktime", job.getB_worktime());
            jobJson.put("e_worktime", job.getE_worktime());
            jobJson.put("projectcheck", job.isProjectcheck());
            jobJson.put("orderfield", job.getOrderField());
            jobsArray.put(jobJson);
		}
        request.put("projectjob", jobsArray);
        
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(AddProjectJobPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
        
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
	}

	@Override
	public void modifyProjectJob(String projectCode, String jobName, ProjectJob job) throws DakaErrorException {
	    JSONObject request = new JSONObject();
        request.putOpt("code", projectCode);
        request.putOpt("modifyname", jobName);
        JSONObject jobJson = new JSONObject();
        jobJson.put("jobnumber", job.getJobnumber());
        jobJson.put("b_worktime", job.getB_worktime());
        jobJson.put("e_worktime", job.getE_worktime());
        jobJson.put("projectcheck", job.isProjectcheck());
        jobJson.put("orderfield", job.getOrderField());
        request.put("modifyinfo", jobJson);
        
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(ModifyProjectJobPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
        
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
	}

	@Override
	public void deleteProjectJob(List<String> jobNames, String projectCode) throws DakaErrorException {
	    JSONObject request = new JSONObject();
        request.putOpt("code", projectCode);
        JSONArray jobArray = new JSONArray();
        for (String jobName : jobNames) {
            jobArray.put(jobName);
        }
        request.putOpt("deletes", jobArray);
        
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(DeleteProjectJobPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
        
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
	}
	
	@Override
	public void deleteProjectMembers(String projectCode, List<String> members) throws DakaErrorException {
	    JSONObject request = new JSONObject();
	    request.putOpt("code", projectCode);
	    JSONArray membersArray = new JSONArray();
	    for (String member : members) {
            membersArray.put(member);
        }
	    request.putOpt("members", membersArray);
	    
	    int retcode = 0;
	    String msg = "";
	    try {
	        JSONObject result = HttpUtil.post(DeleteMemberProjectPath, request);
	        retcode = result.optInt("retcode");
	        msg = result.optString("msg");
	    } catch (Exception e) {
	        throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
	    }
	    
	    if (retcode != 0) {
	        throw new DakaErrorException(retcode, msg, null);
	    }
	}

	@Override
	public void deleteWorkContents(String projectCode, List<String> workContents) throws DakaErrorException {
	    JSONObject request = new JSONObject();
        request.putOpt("code", projectCode);
        JSONArray workContentArray = new JSONArray();
        for (String workContentCode : workContents) {
            workContentArray.put(workContentCode);
        }
        request.putOpt("workcontents", workContentArray);
        
        int retcode = 0;
        String msg = "";
        try {
            JSONObject result = HttpUtil.post(DeleteWorkContentPath, request);
            retcode = result.optInt("retcode");
            msg = result.optString("msg");
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
        
        if (retcode != 0) {
            throw new DakaErrorException(retcode, msg, null);
        }
	}
	
	@Override
	public List<ProjectWork> getAllProjectWork(String projectCode, long beginTime, long endTime) throws DakaErrorException {
	    List<ProjectWork> projectWorks = new ArrayList<ProjectWork>();
	    try {
	        JSONObject request = new JSONObject();
	        request.put("code", projectCode);
	        request.put("begintime", beginTime);
	        request.put("endtime", endTime);
	        JSONObject result = HttpUtil.post(QueryProjectWorkPath, request);
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if(retcode == 0){
                // Each element of "projectworklist" becomes one ProjectWork through
                // decodeProjectWork, in reply order.
                JSONArray projectWorkArray = result.optJSONArray("projectworklist");
                for (int i=0; i<projectWorkArray.length(); i++) {
                    JSONObject projectWork = projectWorkArray.optJSONObject(i);
                    projectWorks.add(decodeProjectWork(projectWork));
                }
                return projectWorks;
            }else{
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
	}

	/**
	 * Builds the body for a new project, writing each field only when it is non-null so the server
	 * sees missing keys rather than nulls. The location is nested as lng, lat and "adress", and
	 * that key spelling must match what decodeProject reads back.
	 */
	private JSONObject encodeProject(Project project) {
		JSONObject proJson = new JSONObject();
		if (project.getCode() != null) {
			proJson.putOpt("code", project.getCode());
		}
		
		if (project.getLocation() != null) {
			JSONObject locationJson = new JSONObject();
			locationJson.putOpt("lng", project.getLocation().getLng());
			locationJson.putOpt("lat", project.getLocation().getLat());
			locationJson.putOpt("adress", project.getLocation().getAddress());
			proJson.putOpt("location", locationJson);
		}
		
		if (project.getManagerCode() != null) {
			proJson.putOpt("manager", project.getManagerCode());
		}
		
		if (project.getLeaderCode() != null) {
			proJson.putOpt("leader", project.getLeaderCode());
		}
		
		if (project.getName() != null) {
			proJson.putOpt("name", project.getName());
		}
		
		// A null list leaves "members" out entirely, while an empty list sends an empty array; the
		// same holds for work contents and jobs below.
		if (project.getMembers() != null) {
			JSONArray members = new JSONArray();
			for (String staffCode : project.getMembers()) {
				members.put(staffCode);
			}
			proJson.putOpt("members", members);
		}
		
		if (project.getWorkContents() != null) {
			JSONArray workContentArray = new JSONArray();
			for (String workContentCode : project.getWorkContents()) {
				workContentArray.put(workContentCode);
			}
			proJson.putOpt("workcontents", workContentArray);
		}
		
		if (project.getJobs() != null) {
			JSONArray jobs = new JSONArray();
			for (ProjectJob job : project.getJobs()) {
				JSONObject jobJson = new JSONObject();
				jobJson.put("jobname", job.getJobname());
				jobJson.put("jobnumber", job.getJobnumber());
				jobJson.put("b_worktime", job.getB_worktime());
				jobJson.put("e_worktime", job.getE_worktime());
				jobJson.put("projectcheck", job.isProjectcheck());
				jobJson.put("orderfield", job.getOrderField());
				jobs.put(jobJson);
			}
			proJson.putOpt("projectjob", jobs);
		}
		
		return proJson;
	}
	
	/**
	 * Overload used by modifyProject: the same null-skipping encoding, limited to the five
	 * ProjectInfo fields.
	 */
	private JSONObject encodeProject(ProjectInfo project) {
		JSONObject proJson = new JSONObject();
		if (project.getCode() != null) {
			proJson.putOpt("code", project.getCode());
		}
		
		if (project.getLocation() != null) {
			JSONObject locationJson = new JSONObject();
			locationJson.putOpt("lng", project.getLocation().getLng());
			locationJson.putOpt("lat", project.getLocation().getLat());
			locationJson.putOpt("adress", project.getLocation().getAddress());
			proJson.putOpt("location", locationJson);
		}
		
		if (project.getManagerCode() != null) {
			proJson.putOpt("manager", project.getManagerCode());
		}
		
		if (project.getLeaderCode() != null) {
			proJson.putOpt("leader", project.getLeaderCode());
		}
		
		if (project.getName() != null) {
			proJson.putOpt("name", project.getName());
		}
		
		return proJson;
	}
	
	/**
	 * Missing keys fall back to org.json defaults: workdate and status become 0, projectworkcount
	 * becomes NaN and isexceed becomes false.
	 */
	private ProjectWork decodeProjectWork(JSONObject projectWorkJson){
	    ProjectWork projectWork = new ProjectWork();
	    projectWork.setWorkdate(projectWorkJson.optLong("workdate"));
	    projectWork.setProjectworkcount(projectWorkJson.optDouble("projectworkcount"));
	    projectWork.setStatus(projectWorkJson.optInt("status"));
	    projectWork.setIsexceed(projectWorkJson.optBoolean("isexceed"));
	    return projectWork;
	}
	
	/**
	 * Reads back what encodeProject(Project) writes, but location, members and projectjob are read
	 * without null checks, so a project entry lacking any of them throws and getAllProject reports
	 * EXCEPTIONCODE.
	 */
	private Project decodeProject(JSONObject projectJson) {
		Project project = new Project();
		
		// optString returns an empty string when "code" is absent; name below behaves the same
		// way.
		project.setCode(projectJson.optString("code"));
		
		JSONObject locationJson = projectJson.optJSONObject("location");
		double lng = locationJson.optDouble("lng");
		double lat = locationJson.optDouble("lat");
		String address = locationJson.optString("adress");
		Location location = new Location(lng, lat, address);
		project.setLocation(location);
		
		// The has checks leave manager and leader null when the key is absent, so callers can tell
		// "not set" from an empty string.
		if (projectJson.has("manager")) {
			project.setManagerCode(projectJson.optString("manager"));
		}
		
		if (projectJson.has("leader")) {
			project.setLeaderCode(projectJson.optString("leader"));
		}
		
		JSONArray membersArray = projectJson.optJSONArray("members");
		List<String> staffCodes = new ArrayList<String>();
		for (int i=0; i<membersArray.length(); i++) {
			staffCodes.add(membersArray.getString(i));
		}
		project.setMembers(staffCodes);
		
		JSONArray jobsArray = projectJson.optJSONArray("projectjob");
		List<ProjectJob> jobsList = new ArrayList<ProjectJob>();
		for (int i=0; i<jobsArray.length(); i++) {
		    JSONObject jobJson = jobsArray.getJSONObject(i);
		    String jobname = jobJson.optString("jobname");
		    int jobnumber = jobJson.optInt("jobnumber");
		    String b_worktime = jobJson.optString("b_worktime");
		    String e_worktime = jobJson.optString("e_worktime");
		    boolean projectcheck = jobJson.optBoolean("projectcheck");
		    long orderField = jobJson.optLong("orderfield");
		    // ProjectJob has only the six-argument constructor, so every field is read first;
		    // absent ones default to "", 0 or false.
		    ProjectJob projectJob = new ProjectJob(jobname, jobnumber, b_worktime, e_worktime, projectcheck, orderField);
		    jobsList.add(projectJob);
		}
		// workContents is never set here, so decoded projects keep the null left by the no-arg
		// constructor.
		project.setJobs(jobsList);
		
		project.setName(projectJson.optString("name"));
		
		return project;
		
	}

    /**
     * Sends the staff codes with a time range and returns one StaffProjectRecord per element of
     * "staffworklist", in reply order. For example, a reply with two staff entries, the first
     * holding three records and the second lacking "projectworkrecords", gives two results with
     * three and zero ProjectRecords.
     */
    @Override
    public List<StaffProjectRecord> queryWorkRecordList(List<String> staffs, long beginTime, long endTime)
            throws DakaErrorException {
        List<StaffProjectRecord> staffProjectRecord = new ArrayList<StaffProjectRecord>();
        try {
            JSONArray staffArray = new JSONArray();
            for (String code : staffs) {
                staffArray.put(code);
            }
            JSONObject request = new JSONObject();
            request.put("codes", staffArray);
            request.put("begintime", beginTime);
            request.put("endtime", endTime);
            JSONObject result = HttpUtil.post(QueryWorkRecordListPath, request);
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if(retcode == 0){
                JSONArray workListArray = result.optJSONArray("staffworklist");
                for (int i=0; i<workListArray.length(); i++) {
                    JSONObject staffWorkList = workListArray.optJSONObject(i);
                    StaffProjectRecord staffRecord = new StaffProjectRecord();
                    staffRecord.setCode(staffWorkList.optString("code"));
                    List<ProjectRecord> list = new ArrayList<ProjectRecord>();
                    JSONArray projectWorkRecord = staffWorkList.optJSONArray("projectworkrecords");
                    // A staff entry without the array still gets an empty list rather than null,
                    // so callers can iterate getRecordList directly.
                    if(projectWorkRecord != null){
                        for(int j = 0; j < projectWorkRecord.length(); j ++){
                            JSONObject jsonProjectRecord = projectWorkRecord.optJSONObject(j);
                            ProjectRecord projectRecord = new ProjectRecord();
                            projectRecord.setProjectCode(jsonProjectRecord.optString("projectcode"));
                            projectRecord.setWorkHours(jsonProjectRecord.optDouble("workhours"));
                            projectRecord.setWorkDate(jsonProjectRecord.optLong("workdate"));
                            projectRecord.setState(jsonProjectRecord.optInt("state"));
                            projectRecord.setContentCode(jsonProjectRecord.optString("contentcode"));
                            list.add(projectRecord);
                        }
                    }
                    staffRecord.setRecordList(list);
                    staffProjectRecord.add(staffRecord);
                }
                return staffProjectRecord;
            }else{
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
    }

    /**
     * Asks for per-staff work costs for one year and month, sent as plain ints with no range
     * check; each reply entry becomes a StaffProjectWorkCost holding one ProjectWorkCost per
     * element of "projectwork".
     */
    @Override
    public List<StaffProjectWorkCost> queryWorkCostList(List<String> staffs, int year, int month)
            throws DakaErrorException {
        List<StaffProjectWorkCost> staffProjectWorkCostList = new ArrayList<StaffProjectWorkCost>();
        try {
            JSONArray staffArray = new JSONArray();
            for (String code : staffs) {
                staffArray.put(code);
            }
            JSONObject request = new JSONObject();
            request.put("codes", staffArray);
            request.put("year", year);
            request.put("month", month);
            JSONObject result = HttpUtil.post(QueryWorkCostListPath, request);
            int retcode = result.optInt("retcode");
            String msg = result.optString("msg");
            if(retcode == 0){
                JSONArray staffworkcostlist = result.optJSONArray("staffworkcostlist");
                for (int i = 0; i < staffworkcostlist.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element; the catch-all
                    // below reports it with EXCEPTIONCODE.
                    JSONObject staffworkcost = staffworkcostlist.getJSONObject(i);
                    StaffProjectWorkCost staffProjectWorkCost = new StaffProjectWorkCost();
                    staffProjectWorkCost.setCode(staffworkcost.optString("code"));
                    List<ProjectWorkCost> list = new ArrayList<ProjectWorkCost>();
                    JSONArray projectWorkArray = staffworkcost.optJSONArray("projectwork");
                    // An entry without "projectwork" still gets an empty list, as in
                    // queryWorkRecordList.
                    if(projectWorkArray != null){
                        for(int j = 0; j < projectWorkArray.length(); j ++){
                            JSONObject workCostJson = projectWorkArray.optJSONObject(j);
                            ProjectWorkCost projectWorkCost = new ProjectWorkCost();
                            projectWorkCost.setProjectCode(workCostJson.optString("projectcode"));
                            projectWorkCost.setWorkhours(workCostJson.optDouble("workhours"));
                            // workday is read as a double, and an absent value becomes NaN rather
                            // than 0.
                            projectWorkCost.setWorkday(workCostJson.optDouble("workday"));
                            list.add(projectWorkCost);
                        }
                    }
                    staffProjectWorkCost.setProjectWorkCostList(list);
                    staffProjectWorkCostList.add(staffProjectWorkCost);
                }
                return staffProjectWorkCostList;
            }else{
                throw new DakaErrorException(retcode, msg, null);
            }
        } catch (DakaErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
        }
    }
}
