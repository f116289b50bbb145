/*
 * Reuses the welfare-center list screen, but fetches the coupons the signed-in user has received
 * and adds a back button to the title bar. Everything else is inherited from
 * WelfareCenterActivity.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.GetUserInfoBean;
import com.tordevik.volunteer.bean.WelfareListBean;
import com.tordevik.volunteer.util.AppSettings;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//我的福利页面
public class MyWelfareActivity extends WelfareCenterActivity {

	//获取登录用户已领的福利列表
	@Override
	protected List<WelfareListBean> fetchWelfareList(int pageNumber) {
		// The user comes from the JSON stored under the usermessage preference. Its userrelationid
		// chooses whose coupons the server returns.
		GetUserInfoBean userInfo = JsonUtil.fromJson(AppSettings.getString(this, "usermessage", null), GetUserInfoBean.class);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userrelationid", userInfo.userrelationid));
		params.add(new BasicNameValuePair("pnum", pageNumber + ""));
		// Pages here hold twenty items, while the run list asks for ten.
		params.add(new BasicNameValuePair("psize", "20"));
		String result = HttpUtil.post("http://www.volunteer-service.example/m.php/coupon/getmycoupons/", params);
		// A null response or bad JSON gives null, which the list tasks treat as no data.
		return JsonUtil.parse(result, new WelfareListToken(this).getType());
	}

	@Override
	protected void initTitleBar() {
		((TextView) findViewById(R.id.label)).setText("我的福利");
		ImageButton backBtn = (ImageButton) findViewById(R.id.back);
		backBtn.setVisibility(View.VISIBLE);
		// this is passed as the click listener, so the inherited onClick receives the back-button
		// tap.
		backBtn.setOnClickListener(this);
	}

}
