/*
 * Gson shape of the stored signed-in user. The field names match the JSON keys.
 */
package com.tordevik.volunteer.bean;

public class GetUserInfoBean {
	public String userid;
	public String phone;
	public String userrelationid;
}
