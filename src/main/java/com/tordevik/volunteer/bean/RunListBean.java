/*
 * One charity-run activity as parsed by Gson. Every value arrives as a string, including dates,
 * step counts and flags.
 */
package com.tordevik.volunteer.bean;

public class RunListBean {
	public String marketID;
	public String marketname;
	public String enterprisename;
	public String orglogo;
	public String enterpriselogo;
	public String startdate;
	public String enddate;
	public String targetstep;
	public String sumstep;
	public String isjoin;
	public String isall;
}
