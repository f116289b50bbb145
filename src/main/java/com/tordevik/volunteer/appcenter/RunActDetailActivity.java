/*
 * Shows one charity-run activity and the people taking part. initViews starts ProgressAnimRunnable
 * on the shared pool. loadData runs off the main thread: it fetches the activity and its
 * participants with the same marketid, then posts three runnables to the main thread in order:
 * check, set adapter, hide progress. bindData fills the text fields from runListBean, so it needs
 * a non-null bean.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordevik.volunteer.BaseActivity;
import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.RunActPeopleBean;
import com.tordevik.volunteer.bean.RunListBean;
import com.tordevik.volunteer.task.TaskExecutor;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.DateUtil;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//公益跑活动详情页面
public class RunActDetailActivity extends BaseActivity {

	RunListBean runListBean;
	//参与者
	List<RunActPeopleBean> people = new ArrayList<RunActPeopleBean>();

	View contentLayout;
	ProgressBar progressBar;
	ListView peopleList;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_run_act_detail);
	}

	@Override
	protected void initTitleBar() {
		((TextView) findViewById(R.id.label)).setText("活动详情");
	}

	@Override
	protected void initViews() {
		contentLayout = findViewById(R.id.contentLayout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		peopleList = (ListView) findViewById(R.id.peopleList);
		// Work continues on the shared three-thread pool, which keeps the main thread free.
		TaskExecutor.getInstance().execute(new ProgressAnimRunnable(this));
	}

	//任务线程
	void loadData() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The same params list is used for both requests below.
		params.add(new BasicNameValuePair("marketid", getIntent().getStringExtra("marketid")));
		runListBean = JsonUtil.fromJson(HttpUtil.post("http://www.volunteer-service.example/m.php/marketingtask/getmarketing", params), RunListBean.class);
		// If this request or its parse fails, list is null and people keeps its earlier list,
		// which starts out empty.
		List<RunActPeopleBean> list = JsonUtil.parse(HttpUtil.post("http://www.volunteer-service.example/m.php/marketingtask/getmarketingusers", params), new RunPeopleListToken(this).getType());
		if (list != null) {
			// people is replaced rather than filled, so any adapter over it must be created after
			// this line.
			people = list;
		}
		// All three go to the main looper in this order and run one after another, after the
		// fields above are set.
		AppUtils.post(new DataCheckRunnable(this));
		AppUtils.post(new SetAdapterRunnable(this));
		AppUtils.post(new HideProgressRunnable(this));
	}

	/**
	 * Call this on the main thread only. Dates are timestamps in seconds formatted by
	 * DateUtil.formatDate, and a bad value shows as empty text.
	 */
	void bindData() {
		((TextView) findViewById(R.id.tv_market_name)).setText(runListBean.marketname);
		((TextView) findViewById(R.id.enterpriseName)).setText(runListBean.enterprisename);
		((TextView) findViewById(R.id.date)).setText(DateUtil.formatDate(runListBean.startdate) + " 至 " + DateUtil.formatDate(runListBean.enddate));
		((TextView) findViewById(R.id.targetStep)).setText("目标步数：" + runListBean.targetstep);
		((TextView) findViewById(R.id.donatedStep)).setText("已捐步数：" + runListBean.sumstep);
	}

}
