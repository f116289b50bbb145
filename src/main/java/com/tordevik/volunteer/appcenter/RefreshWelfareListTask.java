/*
 * Reloads page one in the background and replaces the list contents with it.
 */
package com.tordevik.volunteer.appcenter;

import android.os.AsyncTask;

import com.tordevik.volunteer.bean.WelfareListBean;

import java.util.List;

//下拉刷新福利列表
class RefreshWelfareListTask extends AsyncTask<Void, Void, List<WelfareListBean>> {

	final WelfareCenterActivity activity;

	RefreshWelfareListTask(WelfareCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<WelfareListBean> doInBackground(Void... params) {
		return activity.fetchWelfareList(1);
	}

	@Override
	protected void onPostExecute(List<WelfareListBean> result) {
		// If the fetch failed or came back empty, the old rows and page number are kept.
		if(activity.adapter != null && result != null && result.size() > 0){
			activity.welfareList.clear();
			activity.welfareList.addAll(result);
			activity.adapter.notifyDataSetChanged();
			// Setting page back to 1 makes the next load-more ask for page 2.
			activity.page = 1;
		}
		// This runs in every case, so the header leaves its refreshing state.
		activity.listView.onRefreshComplete();
	}

}
