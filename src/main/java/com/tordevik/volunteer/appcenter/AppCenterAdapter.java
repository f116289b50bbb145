/*
 * Feeds a list view from the activity's items list, drawing each entry as an icon plus a title.
 * Row views are recycled through an AppCenterViewHolder kept as the view's tag, so the view
 * lookups run only when a row is first inflated.
 */
package com.tordevik.volunteer.appcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordevik.volunteer.R;

class AppCenterAdapter extends BaseAdapter {

	final AppCenterActivity activity;

	AppCenterAdapter(AppCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever items changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppCenterViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its holder
		// cached. The else branch then reuses that holder.
		if(convertView == null){
			// Inflated with no parent, so the layout's root layout parameters are not taken from
			// the list.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_app_center, null);
			holder = new AppCenterViewHolder(this);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.label = (TextView)convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		}
		else{
			holder = (AppCenterViewHolder)convertView.getTag();
		}
		AppCenterItem item = activity.items.get(position);
		holder.icon.setImageResource(item.iconRes);
		holder.label.setText(item.title);
		return convertView;
	}

}
