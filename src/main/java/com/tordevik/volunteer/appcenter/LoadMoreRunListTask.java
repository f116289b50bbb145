/*
 * Fetches the page after activity.page in the background and appends it to runList in
 * onPostExecute. page advances only when rows arrive, so a failed or empty fetch asks for the same
 * page next time: page 2 requests 3 and becomes 3 only on success. The list's load-more state is
 * completed in every case.
 */
package com.tordevik.volunteer.appcenter;

import android.os.AsyncTask;

import com.tordevik.volunteer.bean.RunListBean;
import com.tordevik.volunteer.util.AppUtils;

import java.util.List;

class LoadMoreRunListTask extends AsyncTask<Void, Void, List<RunListBean>>{

	final RunActActivity activity;
	
	LoadMoreRunListTask(RunActActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected List<RunListBean> doInBackground(Void... params) {
		return activity.requestRunList(activity.page + 1);
	}

	@Override
	protected void onPostExecute(List<RunListBean> result) {
		if(activity.runAdapter != null && result != null && result.size() > 0){
			activity.runList.addAll(result);
			activity.runAdapter.notifyDataSetChanged();
			activity.page++;
		}
		else{
			AppUtils.showToast("无更多数据");
		}
		activity.refreshListView.onLoadMoreComplete();
	}
	
}
