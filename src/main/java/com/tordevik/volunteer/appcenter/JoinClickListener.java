/*
 * Handles the action button of one run-list row, acting on the joinState the adapter held when
 * this listener was built. State 1 opens the donate dialog for the row's market. State 2 stores a
 * wait dialog on the activity and runs JoinMarketingTask on TaskExecutor. Any other value does
 * nothing.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.tordevik.volunteer.bean.RunListBean;
import com.tordevik.volunteer.util.DialogUtil;
import com.tordevik.volunteer.task.TaskExecutor;

class JoinClickListener implements OnClickListener{

	final RunListAdapter adapter;
	final RunListBean bean;
	//创建时该行的按钮状态
	final int joinState;
	
	JoinClickListener(RunListAdapter adapter,RunListBean bean){
		this.adapter = adapter;
		this.bean = bean;
		// Copied at construction because the adapter rewrites its joinState for every row it
		// draws.
		this.joinState = adapter.joinState;
	}
	
	@Override
	public void onClick(View v) {
		if(joinState == 1){//加入完毕
			adapter.activity.showDonateDialog(bean.marketID);
		}
		else if(joinState == 2){
			//显示等待框
			adapter.activity.waitDialog = DialogUtil.showWaitDialog(adapter.activity,"加载中");
			TaskExecutor.getInstance().execute(new JoinMarketingTask(this));
		}
	}

}
