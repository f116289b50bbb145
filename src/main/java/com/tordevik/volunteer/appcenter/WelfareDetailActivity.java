/*
 * Shows one coupon's details and lets the user claim it. initData reads the coupon id from the
 * intent and only then shows loadingDialog and starts LoadWelfareDetailTask; showWelfareDetail
 * fills the views from the loaded bean. A claim shows receiveDialog and runs ReceiveCouponTask on
 * TaskExecutor. receiveCoupon posts the claim using the user info that initViews loaded from the
 * cached "usermessage" JSON, reports the status with a toast and closes receiveDialog.
 */
package com.tordevik.volunteer.appcenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.log.LogUtil;
import com.tordevik.volunteer.BaseActivity;
import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.GetUserInfoBean;
import com.tordevik.volunteer.bean.WelfareDetailBean;
import com.tordevik.volunteer.task.TaskExecutor;
import com.tordevik.volunteer.util.AppSettings;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.DateUtil;
import com.tordevik.volunteer.util.DialogUtil;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利券详情页面
 */
public class WelfareDetailActivity extends BaseActivity implements OnClickListener {

	private ImageView picView;
	private TextView titleView;
	private TextView denominationView;
	private TextView priceView;
	private TextView priceUnitView;
	private TextView remainView;
	private TextView validDateView;
	private TextView contentView;
	private Button receiveButton;

	Dialog loadingDialog;
	private Dialog receiveDialog;

	/**
	 * Coupon id taken from the "welfareid" extra; it is sent as the claim's id field.
	 */
	String welfareId;

	private GetUserInfoBean userInfo;

	/**
	 * Maps the server status to a toast: 1 success, 0 limit reached, -1 expired, -2 none left, -3
	 * no such offer, -4 not enough volunteer time. -5 and -6 are other failures, and -6 also logs
	 * that the parameters were wrong. -7 means the claim lost the race. Any other integer falls to
	 * default and shows nothing.
	 */
	private void showReceiveResult(String state) {
		switch (Integer.parseInt(state)) {
		case 1:
			AppUtils.showToast("领取成功");
			break;
		case 0:
			AppUtils.showToast("已领取够了，不能再领");
			break;
		case -1:
			AppUtils.showToast("已过期");
			break;
		case -2:
			AppUtils.showToast("已领完了");
			break;
		case -3:
			AppUtils.showToast("优惠活动不存在");
			break;
		case -4:
			AppUtils.showToast("公益时间不够");
			break;
		case -5:
			AppUtils.showToast("其它原因领取失败");
			break;
		case -6:
			AppUtils.showToast("其它原因领取失败");
			LogUtil.log("提交的参数不正确");
			break;
		case -7:
			AppUtils.showToast("没有抢到，请重试");
			break;

		default:
			break;
		}
	}

	final void receiveCoupon() {
		// The claim sends the coupon id and the cached user's userrelationid as form fields.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("id", welfareId));
		params.add(new BasicNameValuePair("userrelationid", userInfo.userrelationid));
		String result = HttpUtil.post("http://www.volunteer-service.example/m.php/coupon/getcoupon/", params);
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getString throws JSONException when "status" is missing; the catch only prints
				// it, so no toast appears.
				String state = jsonObject.getString("status");
				if (!TextUtils.isEmpty(state)) {
					showReceiveResult(state);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Dismissed after every reply, empty or not, and then cleared so no reference to a closed
		// dialog remains.
		if(receiveDialog != null){
			receiveDialog.dismiss();
			receiveDialog = null;
		}
	}

	protected void showWelfareDetail(WelfareDetailBean bean) {
		AppUtils.displayImage(picView, bean.pic);
		titleView.setText(bean.title);
		denominationView.setText(bean.denomination);
		try {
			if (!TextUtils.isEmpty(bean.price)) {
				// The price goes into both the price and unit views, and only when it is
				// non-empty.
				DateUtil.formatPrice(priceView, priceUnitView, bean.price);
			}
			// Remaining count is counts minus lasts over counts: counts "100" and lasts "30" give
			// "70/100". A non-numeric value throws into the catch and leaves remainView unchanged,
			// while any price formatting above has already been applied.
			int lasts = Integer.parseInt(bean.lasts);
			int counts = Integer.parseInt(bean.counts);
			remainView.setText((counts-lasts) + "/" + bean.counts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		validDateView.setText("有效日期" + (DateUtil.formatDate(bean.limittime)));
		// content holds HTML and is rendered through Html.fromHtml.
		contentView.setText(Html.fromHtml(bean.content));
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			welfareId = intent.getStringExtra("welfareid");
		}
		// Without an id nothing loads and the page stays empty.
		if (!TextUtils.isEmpty(welfareId)) {
			loadingDialog = DialogUtil.showWaitDialog(this, "加载中");
			TaskExecutor.getInstance().execute(new LoadWelfareDetailTask(this));
		}
	}

	@Override
	protected void initTitleBar() {
		((TextView) findViewById(R.id.label)).setText("福利券");
		ImageButton backBtn = (ImageButton) findViewById(R.id.back);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		picView = (ImageView) findViewById(R.id.welfarePic);
		titleView = (TextView) findViewById(R.id.welfareTitle);
		denominationView = (TextView) findViewById(R.id.denomination);
		priceView = (TextView) findViewById(R.id.priceView);
		priceUnitView = (TextView) findViewById(R.id.priceUnit);
		remainView = (TextView) findViewById(R.id.remain);
		validDateView = (TextView) findViewById(R.id.validDate);
		contentView = (TextView) findViewById(R.id.content);

		receiveButton = (Button) findViewById(R.id.receive);
		receiveButton.setOnClickListener(this);

		// Reads the cached user JSON; if it is absent or empty, userInfo stays null.
		String cachedUserInfo = AppSettings.getString(AppUtils.getContext(), "usermessage", null);
		if (!TextUtils.isEmpty(cachedUserInfo)) {
			userInfo = JsonUtil.fromJson(cachedUserInfo,
					GetUserInfoBean.class);
		}
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_welfare_detail);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.back:
			finish();
			break;
		// 领取
		case R.id.receive:
			//显示等待框
			receiveDialog = DialogUtil.showWaitDialog(this,"");
			// The dialog was stored in receiveDialog on the line above so that receiveCoupon can
			// dismiss it when the claim finishes.
			TaskExecutor.getInstance().execute(new ReceiveCouponTask(this));
			break;
		}
	}

}
