/*
 * Static helpers built around one application context stored by init, which BaseActivity calls
 * before any screen sets up. showToast and inflate depend on that context. post hands work to the
 * main thread, and displayImage downloads on the shared pool.
 */
package com.tordevik.volunteer.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tordevik.volunteer.task.TaskExecutor;

public class AppUtils {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}

	public static void post(Runnable task) {
		// A new Handler is made on every call, but it is always bound to the main looper, so work
		// posted from any thread runs on the UI thread.
		new Handler(Looper.getMainLooper()).post(task);
	}

	public static void showToast(String text) {
		post(new ToastRunnable(text));
	}

	public static View inflate(int layout) {
		return LayoutInflater.from(context).inflate(layout, null);
	}

	public static void displayImage(ImageView view, String url) {
		// A null or empty URL starts no download.
		if (!TextUtils.isEmpty(url)) {
			TaskExecutor.getInstance().execute(new ImageLoadTask(view, url));
		}
	}

	public static void loadImage(ImageView view, String url) {
		displayImage(view, url);
	}

}
