/*
 * Moves the progress bar from 10 to 90 in nine steps, sleeping 100 ms before each, which blocks
 * the running thread for about 0.9 s. Then it calls loadData.
 */
package com.tordevik.volunteer.appcenter;

import android.os.SystemClock;

class ProgressAnimRunnable implements Runnable{

	final RunActDetailActivity activity;
	
	ProgressAnimRunnable(RunActDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		for(int i = 1;i < 10;i++){
			SystemClock.sleep(100);
			activity.progressBar.setProgress(i*10);
		}
		//加载数据
		activity.loadData();
	}
	
}
