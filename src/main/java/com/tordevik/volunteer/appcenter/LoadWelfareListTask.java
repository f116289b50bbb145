/*
 * Uses the same two-run pattern as the detail load: the fetched flag switches the object from
 * network work to UI work.
 */
package com.tordevik.volunteer.appcenter;

import com.tordevik.volunteer.bean.WelfareListBean;
import com.tordevik.volunteer.util.AppUtils;

import java.util.List;

//首次加载福利列表：任务线程获取第一页，再回到主线程显示
class LoadWelfareListTask implements Runnable {

	final WelfareCenterActivity activity;
	List<WelfareListBean> result;
	boolean fetched;

	LoadWelfareListTask(WelfareCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!fetched) {
			result = activity.fetchWelfareList(1);
			fetched = true;
			AppUtils.post(this);
			return;
		}
		if (result != null) {
			activity.welfareList.addAll(result);
		}
		// The adapter is created here even when the fetch failed, so the later refresh and
		// load-more tasks see a non-null adapter.
		activity.adapter = new WelfareAdapter(activity);
		activity.listView.setAdapter(activity.adapter);
		activity.loadingDialog.dismiss();
	}

}
