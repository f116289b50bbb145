/*
 * After joining succeeds, refreshes the RunActActivity reached through the task's click listener
 * and its adapter.
 */
package com.tordevik.volunteer.appcenter;

class JoinDoneRunnable implements Runnable{
	
	final JoinMarketingTask joinTask;
	
	JoinDoneRunnable(JoinMarketingTask joinTask){
		this.joinTask = joinTask;
	}
	
	@Override
	public void run() {
		joinTask.clickListener.adapter.activity.onRefresh();
	}
}
