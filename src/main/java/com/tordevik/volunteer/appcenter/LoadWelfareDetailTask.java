/*
 * One object runs twice. The first run is on a worker thread: it posts the welfare id and parses
 * the coupon detail, then reposts itself to the main thread. The second run shows the detail and
 * closes the loading dialog. The fetched flag tells the two runs apart.
 */
package com.tordevik.volunteer.appcenter;

import com.tordevik.volunteer.bean.WelfareDetailBean;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//任务线程获取福利券详情，再回到主线程显示
class LoadWelfareDetailTask implements Runnable {

	final WelfareDetailActivity activity;
	WelfareDetailBean bean;
	boolean fetched;

	LoadWelfareDetailTask(WelfareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!fetched) {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", activity.welfareId));
			// A failed post returns null, and fromJson turns that into a null bean instead of
			// throwing.
			bean = JsonUtil.fromJson(HttpUtil.post("http://www.volunteer-service.example/m.php/coupon/getcouponinfo/", params), WelfareDetailBean.class);
			fetched = true;
			AppUtils.post(this);
			return;
		}
		if (bean != null) {
			activity.showWelfareDetail(bean);
		}
		// The dialog is dismissed whether or not a detail arrived.
		activity.loadingDialog.dismiss();
	}

}
