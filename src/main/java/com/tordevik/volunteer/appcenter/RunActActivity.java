/*
 * The charity-run screen. It loads pages of activities into a pull-to-refresh list, starts the
 * step counter, and handles step donations through a dialog and a background task. The refresh,
 * load-more and donate tasks share userId, page, runList and runAdapter with this class.
 * donateSteps opens the wait dialog and closeWaitDialog closes it. The signed-in user is read once
 * in initViews and used for every request.
 */
package com.tordevik.volunteer.appcenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.tordevik.volunteer.BaseActivity;
import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.GetUserInfoBean;
import com.tordevik.volunteer.bean.RunListBean;
import com.tordevik.volunteer.task.TaskExecutor;
import com.tordevik.volunteer.util.AppSettings;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.DialogUtil;
import com.tordevik.volunteer.util.HttpUtil;
import com.tordevik.volunteer.util.JsonUtil;
import com.tordevik.volunteer.view.OnRefreshListener;
import com.tordevik.volunteer.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//公益跑页面
public class RunActActivity extends BaseActivity implements OnRefreshListener, OnItemClickListener {

	final String donateUrl = "http://www.volunteer-service.example/m.php/marketingtask/donatestep";

	GetUserInfoBean userInfo;
	String userId;

	int page = 1;
	final List<RunListBean> runList = new ArrayList<RunListBean>();
	RunListAdapter runAdapter;
	RefreshListView refreshListView;

	Dialog stepDialog;
	Dialog waitDialog;

	/**
	 * This blocks on HttpUtil.post, so it belongs on a worker thread. It returns null when the
	 * request or the parse fails.
	 */
	List<RunListBean> requestRunList(int page) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("uid", userId));
		params.add(new BasicNameValuePair("pnum", page + ""));
		params.add(new BasicNameValuePair("psize", "10"));
		String result = HttpUtil.post("http://www.volunteer-service.example/m.php/marketingtask/getmarketinglist", params);
		return JsonUtil.parse(result, new RunListToken(this).getType());
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.activity_run_act);
	}

	@Override
	protected void initTitleBar() {
		((TextView) findViewById(R.id.label)).setText("公益跑");
	}

	@Override
	protected void initViews() {
		// userId stays null when no user record is stored.
		userInfo = JsonUtil.fromJson(AppSettings.getString(this, "usermessage", null), GetUserInfoBean.class);
		if (userInfo != null) {
			userId = userInfo.userid;
		}
		// The step listener is registered only once per process, so reopening this screen keeps
		// the running count.
		StepCounter.start(this);
		runAdapter = new RunListAdapter(this);
		refreshListView = (RefreshListView) findViewById(R.id.listView);
		refreshListView.setAdapter(runAdapter);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnItemClickListener(this);
		// The first page loads through the same path as a pull-down refresh.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// A new task is created each time, because an AsyncTask instance can execute only once.
		new RefreshRunListTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreRunListTask(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, RunActDetailActivity.class);
		// position counts the list's header row, so position 1 is runList index 0.
		intent.putExtra("marketid", runList.get(position - 1).marketID);
		startActivity(intent);
	}

	void showDonateDialog(String marketId) {
		// The step total is read once, when the dialog opens, and does not update while the dialog
		// is showing. stepDialog is kept in a field so it can be reached and closed later.
		View view = AppUtils.inflate(R.layout.dialog_donate);
		((TextView) view.findViewById(R.id.stepCount)).setText("已走步数：" + StepCounter.steps);
		EditText stepInput = (EditText) view.findViewById(R.id.stepInput);
		view.findViewById(R.id.confirm).setOnClickListener(new StepDonateClickListener(this, stepInput, marketId));
		view.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this));
		stepDialog = new AlertDialog.Builder(this).setTitle("捐赠步数").setView(view).show();
	}

	/**
	 * Shows a wait dialog and then runs the donation on the shared thread pool. closeWaitDialog is
	 * the matching close.
	 */
	void donateSteps(int steps, String marketId) {
		waitDialog = DialogUtil.showWaitDialog(this, "加载中");
		TaskExecutor.getInstance().execute(new DonateStepsTask(this, steps, marketId));
	}

	void closeWaitDialog() {
		// Expects waitDialog to have been set by donateSteps.
		waitDialog.dismiss();
		waitDialog = null;
	}

	//行走米数
	double calculateDistance(int steps) {
		// Uses 0.7 m per step, so 1000 steps gives 700.0.
		return steps * 0.7;
	}

}
