/*
 * After a successful donation, refreshes the owning RunActActivity by calling its onRefresh
 * through the task.
 */
package com.tordevik.volunteer.appcenter;

class DonateDoneRunnable implements Runnable{
	
	final DonateStepsTask donateTask;
	
	DonateDoneRunnable(DonateStepsTask donateTask){
		this.donateTask = donateTask;
	}
	
	@Override
	public void run() {
		donateTask.activity.onRefresh();
	}
}
