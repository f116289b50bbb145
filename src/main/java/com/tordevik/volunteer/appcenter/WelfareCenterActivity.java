/*
 * Shows a pull-to-refresh list of coupons and opens the detail page or the user's own coupons from
 * it. fetchWelfareList performs the request for one page. The first load, pull-to-refresh and
 * load-more each start their own task, and each task is given this activity. Through it they reach
 * the package-visible welfareList, page, adapter and loadingDialog.
 */
package com.tordevik.volunteer.appcenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordevik.volunteer.BaseActivity;
import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.WelfareListBean;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.DialogUtil;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;
import com.tordevik.volunteer.task.TaskExecutor;
import com.tordevik.volunteer.view.OnRefreshListener;
import com.tordevik.volunteer.view.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 福利中心页面
 */
public class WelfareCenterActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnRefreshListener{
	
	RefreshListView listView;
	WelfareAdapter adapter;
	
	Dialog loadingDialog;
	
	/**
	 * Backing data for the rows; onItemClick indexes into it to find the coupon id.
	 */
	List<WelfareListBean> welfareList = new ArrayList<WelfareListBean>();
	
	/**
	 * Current page number, starting from 1.
	 */
	int page = 1;
	
	/**
	 * 获取福利列表
	 */
	protected List<WelfareListBean> fetchWelfareList(int pageNumber){
		// The page size is fixed at 20 per request.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("pnum", pageNumber + ""));
		params.add(new BasicNameValuePair("psize", "20"));
		String result = HttpUtil.post("http://www.volunteer-service.example/m.php/coupon/getcouponslist/", params);
		if(!TextUtils.isEmpty(result)){
			// A non-empty reply is parsed through WelfareListToken's generic type into a
			// List<WelfareListBean>. An empty reply returns null instead, so callers must handle
			// null.
			Type type = new WelfareListToken(this).getType();
			return JsonUtil.parse(result, type);
		}
		return null;
	}
	
	
	
	@Override
	protected void initTitleBar() {
		((TextView)findViewById(R.id.label)).setText("福利中心");
		ImageButton backBtn = (ImageButton)findViewById(R.id.back);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView rightAction = (TextView)findViewById(R.id.rightAction);
		rightAction.setText("我的");
		rightAction.setVisibility(View.VISIBLE);
		rightAction.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		listView = (RefreshListView)findViewById(R.id.listView);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		//显示等待框
		loadingDialog = DialogUtil.showWaitDialog(this,"加载中");
		
		// The first page loads on TaskExecutor while loadingDialog stays on screen. The dialog is
		// kept in a field so that it can be dismissed later.
		TaskExecutor.getInstance().execute(new LoadWelfareListTask(this));
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_welfare_center);
	}

	@Override
	public void onRefresh() {
		// A new task instance is created for every pull-to-refresh and every load-more.
		new RefreshWelfareListTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreWelfareListTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.back:
			finish();
			break;
		//我的
		case R.id.rightAction:
			// The title bar's right action opens MyWelfareActivity.
			Intent intent = new Intent(this, MyWelfareActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(AppUtils.getContext(), WelfareDetailActivity.class);
		// The list position is one ahead of welfareList, so position 1 opens element 0.
		intent.putExtra("welfareid", welfareList.get(position-1).couponid);
		startActivity(intent);
	}

}
