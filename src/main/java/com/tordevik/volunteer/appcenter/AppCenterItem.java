/*
 * Fixed description of one app-center cell: its icon resource, its label and the activity class to
 * launch.
 */
package com.tordevik.volunteer.appcenter;

class AppCenterItem {

	final int iconRes;
	final String title;
	//点击打开的页面
	final Class<?> screen;

	AppCenterItem(int iconRes, String title, Class<?> screen) {
		this.iconRes = iconRes;
		this.title = title;
		this.screen = screen;
	}

}
