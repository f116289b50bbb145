/*
 * Robolectric run that stores a signed-in user, starts the app center, and prints the title
 * followed by each item's icon resource name and label.
 */
package com.tordevik.volunteer.appcenter;

import android.widget.TextView;

import com.tordevik.volunteer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//启动：登录替身存入用户，打开启动页(应用中心)，打印页面内容
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// Stores the user record before launch, the way sign-in would leave it.
		AppTest.signIn();
		AppCenterActivity activity = Robolectric.setupActivity(AppCenterActivity.class);
		System.out.println("== " + ((TextView) activity.findViewById(R.id.label)).getText() + " ==");
		for (AppCenterItem item : activity.items) {
			System.out.println("[" + activity.getResources().getResourceEntryName(item.iconRes) + "] " + item.title);
		}
	}

}
