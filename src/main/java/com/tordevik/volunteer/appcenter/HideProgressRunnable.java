/*
 * Ends the detail page's progress animation by filling the bar to 100 and then removing it from
 * the layout with GONE.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;

class HideProgressRunnable implements Runnable{

	final RunActDetailActivity activity;
	
	HideProgressRunnable(RunActDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.progressBar.setProgress(100);
		activity.progressBar.setVisibility(View.GONE);
	}

}
