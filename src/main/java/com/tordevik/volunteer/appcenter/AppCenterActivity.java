/*
 * Shows a grid of two app entries and opens the screen bound to whichever cell is tapped.
 * initViews fills the item list and onItemClick reads it by position, so the list order must match
 * the grid order.
 */
package com.tordevik.volunteer.appcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.tordevik.volunteer.BaseActivity;
import com.tordevik.volunteer.R;

import java.util.ArrayList;
import java.util.List;

//应用中心页面
public class AppCenterActivity extends BaseActivity implements OnItemClickListener {

	/**
	 * An item's index in this list is the grid position that onItemClick receives.
	 */
	final List<AppCenterItem> items = new ArrayList<AppCenterItem>();

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_app_center);
	}

	@Override
	protected void initTitleBar() {
		((TextView) findViewById(R.id.label)).setText("应用中心");
	}

	@Override
	protected void initViews() {
		items.add(new AppCenterItem(R.drawable.ic_run_act, "公益跑", RunActActivity.class));
		items.add(new AppCenterItem(R.drawable.ic_welfare, "福利中心", WelfareCenterActivity.class));
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new AppCenterAdapter(this));
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid has no header rows, so position maps straight to the list. For example, tapping
		// cell 1 starts WelfareCenterActivity.
		startActivity(new Intent(this, items.get(position).screen));
	}

}
