/*
 * Sends a step donation for one market to the server and reacts to the reply. It builds the form
 * from the activity's userInfo, the step count and a derived energy value, then posts it with
 * HttpUtil. On a positive status it subtracts the donated steps from StepCounter and hands a
 * DonateDoneRunnable to AppUtils.post to refresh the list. The activity's wait dialog is closed at
 * the end of every path that finishes normally.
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

class DonateStepsTask implements Runnable{

	final RunActActivity activity;
	final int steps;
	final String marketId;
	
	DonateStepsTask(RunActActivity activity, int steps, String marketId){
		this.activity = activity;
		this.steps = steps;
		this.marketId = marketId;
	}
	
	@Override
	public void run() {
		List<BasicNameValuePair> param = new ArrayList<BasicNameValuePair>();
		param.add(new BasicNameValuePair("uname", activity.userInfo.phone));
		param.add(new BasicNameValuePair("stepnumber", steps+""));
		// Worked example: if calculateDistance(3000) returned 2000, energy is 55.0 × 2000 × 0.001
		// = 110.0, which is sent in its string form.
		Double energy = 55.0 * activity.calculateDistance(steps) * 0.001;
		param.add(new BasicNameValuePair("energy", energy+""));
		param.add(new BasicNameValuePair("uid", activity.userInfo.userid));
		param.add(new BasicNameValuePair("marketid", marketId));
		String result = HttpUtil.post(activity.donateUrl, param);
		Log.i("step", ""+result);
		if(!TextUtils.isEmpty(result)){
			try {
				JSONObject jObj = new JSONObject(result);
				// status arrives as a string. A non-numeric value throws into the catch and shows
				// the error toast, while zero or a negative value shows no toast at all.
				int status = Integer.parseInt(jObj.getString("status"));
				if(status > 0){//成功
					AppUtils.showToast("捐赠成功,继续走路可再次捐赠");
					// Only the donated part is removed: for example, 5000 counted and 3000 donated
					// leaves 2000 for a later donation.
					StepCounter.setSteps(StepCounter.steps - steps);
					AppUtils.post(new DonateDoneRunnable(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showToast("返回值错误");
			}
		}
		else{
			AppUtils.showToast("网络错误");
		}
		activity.closeWaitDialog();
	}

}
