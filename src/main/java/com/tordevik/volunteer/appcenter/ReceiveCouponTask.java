/*
 * Calls the detail screen's receiveCoupon on whichever thread runs it.
 */
package com.tordevik.volunteer.appcenter;

class ReceiveCouponTask implements Runnable {

	final WelfareDetailActivity activity;

	ReceiveCouponTask(WelfareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.receiveCoupon();
	}

}
