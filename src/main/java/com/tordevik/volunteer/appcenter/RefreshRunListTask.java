/*
 * Pull-to-refresh: fetches page 1 in the background and, if rows come back, replaces runList's
 * contents and resets page to 1, so load-more goes on from page 2. A null or empty result keeps
 * the current list. The refresh indicator is completed in every case.
 */
package com.tordevik.volunteer.appcenter;

import android.os.AsyncTask;

import com.tordevik.volunteer.bean.RunListBean;

import java.util.List;

/**
 * 下拉刷新活动列表
 */
class RefreshRunListTask extends AsyncTask<Void, Void, List<RunListBean>> {

	final RunActActivity activity;

	RefreshRunListTask(RunActActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<RunListBean> doInBackground(Void... params) {
		return activity.requestRunList(1);
	}

	@Override
	protected void onPostExecute(List<RunListBean> result) {
		if(activity.runAdapter != null && result != null && result.size() > 0){
			// removeAll with the list itself empties it in place, so the adapter keeps reading the
			// same runList object.
			activity.runList.removeAll(activity.runList);
			activity.runList.addAll(result);
			activity.runAdapter.notifyDataSetChanged();
			activity.page = 1;
		}
		activity.refreshListView.onRefreshComplete();
	}

}
