/*
 * Holds the icon and label views of one grid cell, together with the adapter that made it.
 */
package com.tordevik.volunteer.appcenter;

import android.widget.ImageView;
import android.widget.TextView;

class AppCenterViewHolder {

	final AppCenterAdapter adapter;
	ImageView icon;
	TextView label;

	AppCenterViewHolder(AppCenterAdapter adapter) {
		this.adapter = adapter;
	}

}
