/*
 * Like the list tasks, one object runs twice. A null bitmap means this is the download run on a
 * worker thread, and a set bitmap means this is the display run on the main thread.
 */
package com.tordevik.volunteer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

//任务线程下载图片，再回到主线程显示
class ImageLoadTask implements Runnable {

	final ImageView view;
	final String url;
	Bitmap bitmap;

	ImageLoadTask(ImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		// This is the second run, on the main thread.
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		try {
			InputStream in = new URL(url).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the download fails or the data cannot be decoded, bitmap stays null, nothing is
		// posted and the view keeps its current image.
		if (bitmap != null) {
			AppUtils.post(this);
		}
	}

}
