/*
 * Binds welfare entries to the stock two-line row: the title on top and the face value below. It
 * holds the activity's welfareList itself, so when tasks add to or clear that list and call
 * notifyDataSetChanged, the rows update.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordevik.volunteer.bean.WelfareListBean;

class WelfareAdapter extends ArrayAdapter<WelfareListBean> {

	WelfareAdapter(WelfareCenterActivity activity) {
		super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, activity.welfareList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		WelfareListBean bean = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(bean.title);
		((TextView) view.findViewById(android.R.id.text2)).setText(bean.denomination);
		return view;
	}

}
