/*
 * Mutable value for one project job, carried to and from the server under the keys jobname,
 * jobnumber, b_worktime, e_worktime, projectcheck and orderfield. There is no no-arg constructor,
 * so decodeProject and any caller must supply all six values at once.
 */
package com.cyvonia.cam.sdk.project;

public class ProjectJob {

    private String  jobname;
    private int     jobnumber;
    /**
     * Begin and end work times are kept as strings and passed through without parsing; a null one
     * is dropped from the request by JSONObject.put.
     */
    private String  b_worktime;
    private String  e_worktime;
    private boolean projectcheck;
    /**
     * Sent as "orderfield" and read back with optLong, so an absent value decodes as 0.
     */
    private long    orderField;

    public ProjectJob(String jobname, int jobnumber, String b_worktime, String e_worktime, boolean projectcheck,
            long orderField) {
        super();
        this.jobname = jobname;
        this.jobnumber = jobnumber;
        this.b_worktime = b_worktime;
        this.e_worktime = e_worktime;
        this.projectcheck = projectcheck;
        this.orderField = orderField;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public int getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(int jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getB_worktime() {
        return b_worktime;
    }

    public void setB_worktime(String b_worktime) {
        this.b_worktime = b_worktime;
    }

    public String getE_worktime() {
        return e_worktime;
    }

    public void setE_worktime(String e_worktime) {
        this.e_worktime = e_worktime;
    }

    public boolean isProjectcheck() {
        return projectcheck;
    }

    public void setProjectcheck(boolean projectcheck) {
        this.projectcheck = projectcheck;
    }

    public long getOrderField() {
        return orderField;
    }

    public void setOrderField(long orderField) {
        this.orderField = orderField;
    }
}
