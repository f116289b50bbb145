/*
 * Shows a short toast using the context stored in AppUtils. AppUtils.showToast posts it to the
 * main thread.
 */
package com.tordevik.volunteer.util;

import android.widget.Toast;

class ToastRunnable implements Runnable {

	final String text;

	ToastRunnable(String text) {
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show();
	}

}
