/*
 * Base screen that fixes the setup order for every subclass. The app context is stored first, then
 * the hooks run in this order: layout, title bar, views, data.
 */
package com.tordevik.volunteer;

import android.app.Activity;
import android.os.Bundle;

import com.tordevik.volunteer.util.AppUtils;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before the hooks, because views built in them inflate layouts and show
		// toasts through AppUtils.
		AppUtils.init(getApplicationContext());
		setContentLayout();
		initTitleBar();
		initViews();
		initData();
	}

	protected abstract void setContentLayout();

	protected abstract void initTitleBar();

	protected abstract void initViews();

	protected void initData() {
	}

}
