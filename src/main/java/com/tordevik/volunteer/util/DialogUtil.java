/*
 * Creates a progress dialog and shows it at once. The caller owns the dialog and must dismiss it.
 */
package com.tordevik.volunteer.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

	public static Dialog showWaitDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}

}
