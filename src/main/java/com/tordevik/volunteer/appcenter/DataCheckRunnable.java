/*
 * Runs after a load attempt: binds the fetched runListBean and reveals the content layout, or
 * shows a data-fetch-failed toast when no bean arrived.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;

import com.tordevik.volunteer.util.AppUtils;

class DataCheckRunnable implements Runnable{
	
	final RunActDetailActivity activity;
	
	DataCheckRunnable(RunActDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// 数据已获取，显示内容
		if (activity.runListBean != null) {
			activity.bindData();
			activity.contentLayout.setVisibility(View.VISIBLE);
		} 
		else {
			AppUtils.showToast("数据获取失败");
		}
	}
}
