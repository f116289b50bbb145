/*
 * Reads the step count typed into the donate dialog and checks it against StepCounter.steps. A
 * valid amount is passed, together with the row's marketId, to activity.donateSteps.
 */
package com.tordevik.volunteer.appcenter;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.tordevik.volunteer.util.AppUtils;

class StepDonateClickListener implements OnClickListener{

	final RunActActivity activity;
	final EditText stepInput;
	final String marketId;
	
	StepDonateClickListener(RunActActivity activity, EditText stepInput, String marketId){
		this.activity = activity;
		this.stepInput = stepInput;
		this.marketId = marketId;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog closes first, so it is gone even when the input is rejected and must be
		// reopened.
		activity.stepDialog.dismiss();
		String stepNumStr = stepInput.getText().toString().trim();
		if (TextUtils.isEmpty(stepNumStr)) {
			AppUtils.showToast("请输入捐赠步数");
		} else {
			int stepNum;
			try {
				stepNum = Integer.parseInt(stepNumStr);
			} catch (NumberFormatException e) {
				// Non-numeric text, or a number outside the int range, becomes -1 so that it fails
				// the range check below.
				stepNum = -1;
			}
			// The accepted range is 0 through StepCounter.steps: with 500 counted, 600 is refused
			// while 0 is passed on.
			if (stepNum > StepCounter.steps || stepNum < 0) {
				AppUtils.showToast("步数不够,请重新输入");
			} else {
				activity.donateSteps(stepNum, marketId);
			}
		}
	}

}
