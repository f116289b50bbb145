/*
 * One coupon list entry: its id, title and face value text.
 */
package com.tordevik.volunteer.bean;

public class WelfareListBean {
	public String couponid;
	public String title;
	public String denomination;
}
