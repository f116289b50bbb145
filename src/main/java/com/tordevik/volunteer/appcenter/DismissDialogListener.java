/*
 * Click listener that only closes the activity's step dialog; stepDialog must already be set when
 * it fires.
 */
package com.tordevik.volunteer.appcenter;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener{

	final RunActActivity activity;
	
	DismissDialogListener(RunActActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.stepDialog.dismiss();
	}

}
