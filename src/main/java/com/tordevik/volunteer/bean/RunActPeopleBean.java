/*
 * One participant as parsed by Gson. The name and the step count are both strings.
 */
package com.tordevik.volunteer.bean;

public class RunActPeopleBean {
	public String uname;
	public String stepnumber;
}
