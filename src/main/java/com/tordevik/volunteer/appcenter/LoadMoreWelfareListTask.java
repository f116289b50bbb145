/*
 * Fetches the page after the activity's current page in the background and appends it to the
 * welfare list on screen.
 */
package com.tordevik.volunteer.appcenter;

import android.os.AsyncTask;

import com.tordevik.volunteer.bean.WelfareListBean;
import com.tordevik.volunteer.util.AppUtils;

import java.util.List;

class LoadMoreWelfareListTask extends AsyncTask<Void, Void, List<WelfareListBean>> {

	final WelfareCenterActivity activity;

	LoadMoreWelfareListTask(WelfareCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<WelfareListBean> doInBackground(Void... params) {
		// This reads page on the worker thread. page only moves forward in onPostExecute, so with
		// page 1 this asks for page 2 and page stays 1 until that load succeeds.
		return activity.fetchWelfareList(activity.page + 1);
	}

	@Override
	protected void onPostExecute(List<WelfareListBean> result) {
		// A failed fetch, an empty page or an adapter that is still null all count as no more
		// data, and page is left unchanged.
		if(activity.adapter != null && result != null && result.size() > 0){
			activity.welfareList.addAll(result);
			activity.adapter.notifyDataSetChanged();
			activity.page++;
		}
		else{
			AppUtils.showToast("无更多数据");
		}
		// The footer is reset in every case, so the next scroll to the bottom can trigger another
		// load.
		activity.listView.onLoadMoreComplete();
	}

}
