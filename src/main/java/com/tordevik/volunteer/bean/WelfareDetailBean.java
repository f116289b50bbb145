/*
 * Coupon detail as parsed by Gson. Prices, counts and times stay strings.
 */
package com.tordevik.volunteer.bean;

public class WelfareDetailBean {
	public String pic;
	public String title;
	public String denomination;
	public String price;
	public String lasts;
	public String counts;
	public String limittime;
	public String content;
}
