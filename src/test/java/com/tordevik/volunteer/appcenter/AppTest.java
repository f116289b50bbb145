/*
 * Robolectric tests that drive the screens from end to end. Each test stores a signed-in user,
 * opens activities and clicks views, then calls settle. settle runs posted main-thread work until
 * no other thread is executing the app's code. The assertions then read views, shared fields such
 * as runList and StepCounter.steps, and the latest toast. The expected values come from the
 * server's responses.
 */
package com.tordevik.volunteer.appcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordevik.volunteer.R;
import com.tordevik.volunteer.view.RefreshListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Set by tests that open the run screen; row and donate read it.
	 */
	RunActActivity runAct;
	/**
	 * Set by receive, so assertions can read the most recently opened detail screen.
	 */
	WelfareDetailActivity detail;

	//登录替身：像登录那样存入登录用户，每次一个新用户
	static String signIn() {
		// For example, id u123 stores userid u123, phone 138u123 and userrelationid ru123.
		String id = "u" + System.nanoTime();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("usermessage", "{\"userid\":\"" + id + "\",\"phone\":\"138" + id + "\",\"userrelationid\":\"r" + id + "\"}")
				.putString("username", "志愿者").commit();
		return id;
	}

	//运行主线程消息，直到没有别的线程在执行本应用的代码
	static void settle() throws InterruptedException {
		// Each round runs the main-looper messages that are due, then sleeps so worker threads can
		// make progress. The loop stops after three quiet rounds in a row, or at a cap of 1500
		// rounds, which is about 15 s of sleep.
		for (int quiet = 0, i = 0; quiet < 3 && i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
			quiet = busy() ? 0 : quiet + 1;
		}
	}

	private static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			// A thread counts as busy if any frame on its stack is in the app's package. The test
			// thread itself is skipped.
			if (entry.getKey() != Thread.currentThread() && Arrays.toString(entry.getValue()).contains("com.tordevik.volunteer")) {
				return true;
			}
		}
		return false;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private View row(int position) {
		// Builds a fresh row straight from the adapter, so position is an adapter index with no
		// header offset.
		return runAct.runAdapter.getView(position, null, null);
	}

	/**
	 * Opens the donate dialog from the first row's action button and types steps. It then
	 * confirms, or presses cancel when steps is null.
	 */
	private void donate(String steps) throws InterruptedException {
		row(0).findViewById(R.id.actBtn).performClick();
		((EditText) runAct.stepDialog.findViewById(R.id.stepInput)).setText(steps);
		runAct.stepDialog.findViewById(steps == null ? R.id.cancel : R.id.confirm).performClick();
		settle();
	}

	private String receive(Intent intent) throws InterruptedException {
		// Creates the detail screen and waits for it to load, then taps receive and returns the
		// toast that appears.
		detail = Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup().get();
		settle();
		detail.findViewById(R.id.receive).performClick();
		settle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static Intent coupon(String id) {
		return new Intent(RuntimeEnvironment.getApplication(), WelfareDetailActivity.class).putExtra("welfareid", id);
	}

	@Test
	public void appCenterShowsBothAppsAndOpensEach() {
		AppCenterActivity activity = Robolectric.setupActivity(AppCenterActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		// Cell i must show labels[i] and open screens[i], which matches the order the items were
		// added.
		assertEquals(2, grid.getCount());
		String[] labels = {"公益跑", "福利中心"};
		Class<?>[] screens = {RunActActivity.class, WelfareCenterActivity.class};
		for (int i = 0; i < 2; i++) {
			assertEquals(labels[i], text(grid.getAdapter().getView(i, null, grid), R.id.label));
			grid.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void runListShowsStatusRefreshesAndLoadsMore() throws Exception {
		signIn();
		runAct = Robolectric.setupActivity(RunActActivity.class);
		settle();
		// The first three rows must show the in-progress, timed-out and not-started status images.
		int[] status = {R.drawable.bg_run_act_status_ing, R.drawable.bg_run_act_status_timeout, R.drawable.bg_run_act_status_unstart};
		for (int i = 0; i < 3; i++) {
			assertEquals(status[i], shadowOf(((ImageView) row(i).findViewById(R.id.status)).getDrawable()).getCreatedFromResId());
		}
		assertEquals("志愿者|晨光科技", text(row(0), R.id.enterpriseName));
		// Row 3 shows the all marker. Passing that row back as convertView for row 0 must hide the
		// marker again.
		View all = row(3);
		assertEquals(View.VISIBLE, all.findViewById(R.id.all).getVisibility());
		assertEquals(View.GONE, runAct.runAdapter.getView(0, all, null).findViewById(R.id.all).getVisibility());

		RefreshListView list = runAct.refreshListView;
		// The first name is blanked locally, so the assertion below passes only if the refresh
		// replaced the list.
		runAct.runList.get(0).marketname = "";
		// A 290-pixel downward drag from the top is over the 100-pixel threshold, so it triggers a
		// refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		settle();
		assertEquals("城市健步行", text(row(0), R.id.tv_market_name));
		// Scrolls until the footer is reached, then reports idle so onScrollStateChanged asks for
		// more.
		while (list.canScrollVertically(1)) {
			list.scrollListBy(100);
		}
		list.onScrollStateChanged(list, RefreshListView.SCROLL_STATE_IDLE);
		settle();
		// The next page is empty, so the no-more toast appears and the four rows remain.
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(4, runAct.runList.size());
	}

	@Test
	public void joinCountStepsDonateAndSeeTheDonorInDetail() throws Exception {
		String user = signIn();
		// Reset so that start registers with the sensor added below rather than keeping an earlier
		// registration.
		StepCounter.instance = null;
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
		shadowOf(sensors).addSensor(sensor);
		runAct = Robolectric.setupActivity(RunActActivity.class);
		settle();
		// Joining the first activity should set isjoin to 1 and show the success toast.
		row(0).findViewById(R.id.actBtn).performClick();
		settle();
		assertEquals("参加成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", runAct.runList.get(0).isjoin);

		for (int i = 0; i < 3; i++) {
			// Three detector events give three counted steps.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{1}).build());
		}
		assertEquals("捐赠步数", text(row(0), R.id.actBtn));
		// The donated total expected after the 2-step donation further down.
		int donated = Integer.parseInt(runAct.runList.get(0).sumstep) + 2;
		// An empty input, a request for 4 of the 3 counted steps, and cancel must each leave the
		// steps untouched. Donating 2 then succeeds and leaves 3 - 2 = 1.
		donate("");
		assertEquals("请输入捐赠步数", ShadowToast.getTextOfLatestToast());
		donate("4");
		assertEquals("步数不够,请重新输入", ShadowToast.getTextOfLatestToast());
		donate(null);
		assertEquals(false, runAct.stepDialog.isShowing());
		donate("2");
		assertEquals("捐赠成功,继续走路可再次捐赠", ShadowToast.getTextOfLatestToast());
		assertEquals(1, StepCounter.steps);
		assertEquals("已捐步数：" + donated, text(row(0), R.id.donatedStep));

		// List position 1 is runList index 0, because position 0 is the header row.
		runAct.refreshListView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(runAct).getNextStartedActivity();
		RunActDetailActivity activity = Robolectric.buildActivity(RunActDetailActivity.class, intent).setup().get();
		settle();
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		assertEquals("已捐步数：" + donated, text(activity.contentLayout, R.id.donatedStep));
		View person = activity.peopleList.getAdapter().getView(activity.people.size() - 1, null, null);
		// The last participant must be this user, shown by phone number (138 followed by the id)
		// with the 2 donated steps.
		assertEquals("138" + user + "2步", text(person, android.R.id.text1) + text(person, android.R.id.text2));
	}

	@Test
	public void unknownMarketDetailToastsAndStaysHidden() throws Exception {
		// A marketid the server does not know must produce the failure toast and keep the content
		// hidden.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunActDetailActivity.class).putExtra("marketid", "404");
		RunActDetailActivity activity = Robolectric.buildActivity(RunActDetailActivity.class, intent).setup().get();
		settle();
		assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.contentLayout.getVisibility());
	}

	@Test
	public void welfareListDetailReceiveAndMyWelfare() throws Exception {
		signIn();
		WelfareCenterActivity center = Robolectric.setupActivity(WelfareCenterActivity.class);
		settle();
		assertEquals(false, center.loadingDialog.isShowing());
		// The first page holds three coupons, and asking for the next page returns none.
		assertEquals(3, center.welfareList.size());
		center.onLoadMore();
		settle();
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());

		// Position 1 is the first coupon, just after the header.
		center.listView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(center).getNextStartedActivity();
		assertEquals("领取成功", receive(intent));
		View page = detail.getWindow().getDecorView();
		assertEquals("早餐券", text(page, R.id.welfareTitle));
		// Checks that the price is split into amount and unit, and checks the start of the date
		// label.
		assertEquals("5元有效日期", text(page, R.id.priceView) + text(page, R.id.priceUnit) + text(page, R.id.validDate).substring(0, 4));
		assertEquals("凭券到店使用，每人限领一张", text(page, R.id.content).trim());
		// remain is read from the screen loaded before the first receipt. The screen opened for
		// the second try must show one fewer, for example 10/50 then 9/50.
		String[] remain = text(page, R.id.remain).split("/");
		assertEquals("已领取够了，不能再领", receive(intent));
		assertEquals((Integer.parseInt(remain[0]) - 1) + "/" + remain[1], text(detail.getWindow().getDecorView(), R.id.remain));

		// rightAction opens My Welfare, which must list only the coupon just received, with
		// welfareid 1.
		center.findViewById(R.id.rightAction).performClick();
		MyWelfareActivity mine = Robolectric.buildActivity(MyWelfareActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
		settle();
		assertEquals("我的福利", text(mine.getWindow().getDecorView(), R.id.label));
		assertEquals(1, mine.welfareList.size());
		mine.listView.performItemClick(null, 1, 1);
		assertEquals("1", shadowOf(mine).getNextStartedActivity().getStringExtra("welfareid"));
	}

	@Test
	public void couponRefusalsExpiredAndGivenOut() throws Exception {
		signIn();
		// Coupon 2 is refused as expired, and coupon 3 as fully given out.
		assertEquals("已过期", receive(coupon("2")));
		assertEquals("已领完了", receive(coupon("3")));
	}

}
