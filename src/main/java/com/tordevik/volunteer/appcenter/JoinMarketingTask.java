/*
 * Joins the current user to one market on the server by posting the row's marketID and the
 * activity's userId. On a positive status it resets StepCounter to zero and hands a
 * JoinDoneRunnable to AppUtils.post to refresh the list. The wait dialog that JoinClickListener
 * stored on the activity is dismissed and cleared at the end, so it must be set before this task
 * runs.
 */
package com.tordevik.volunteer.appcenter;

import android.text.TextUtils;
import android.util.Log;

import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class JoinMarketingTask implements Runnable{

	final JoinClickListener clickListener;
	
	JoinMarketingTask(JoinClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		List<BasicNameValuePair> param = new ArrayList<BasicNameValuePair>();
		param.add(new BasicNameValuePair("marketid", clickListener.bean.marketID));
		param.add(new BasicNameValuePair("uid", clickListener.adapter.activity.userId));
		String result = HttpUtil.post("http://www.volunteer-service.example/m.php/marketingtask/joinmarketing", param);
		Log.i("11", ""+result);
		if(!TextUtils.isEmpty(result)){
			try {
				JSONObject jObj = new JSONObject(result);
				// A non-numeric status throws into the catch and shows the join-failed toast; zero
				// or a negative value shows nothing.
				int status = Integer.parseInt(jObj.getString("status"));
				if(status > 0){
					AppUtils.showToast("参加成功");
					// Steps counted before joining are discarded, so only steps walked after the
					// join can later be donated.
					StepCounter.setSteps(0);
					AppUtils.post(new JoinDoneRunnable(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showToast("参加失败");
			}
		}
		else{
			AppUtils.showToast("网络错误");
		}
		clickListener.adapter.activity.waitDialog.dismiss();
		clickListener.adapter.activity.waitDialog = null;
	}

}
