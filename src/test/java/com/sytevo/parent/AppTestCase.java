/*
 * Base class for Robolectric tests of the parent app. Before each test it starts a server on a
 * free port and points the static ConstantValue settings at it and at local resources; after the
 * test it stops the server. The app's worker threads post their results to the main looper, so
 * tests advance that looper themselves through waitUntil and settle. The helpers log a parent in,
 * or create a parent with a bound device, directly on the server's service. Others simulate pull
 * gestures and walk view trees to find buttons and texts, so subclasses can open activities and
 * check what they show.
 */
package com.sytevo.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** Starts the stand-in server for each test and offers the waits a worker-thread app needs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Created again for every test in startServer. Tests call its service directly to seed
	 * children, devices, usage, online times and VIP time.
	 */
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server pick any free port. That port is then copied into
		// ConstantValue.SERVER_PORT so the app talks to this instance.
		server = new StandInServer().start(0);
		ConstantValue.SERVER_PORT = server.port();
		ConstantValue.EDU_FEED_URL = getClass().getResource("/standin/feed/edu.xml").toString();
		// A file URL with nothing behind it, so Home finds no update unless a test sets its own
		// file, as anUpdateIsOfferedOnlyWhenANewerVersionIsPublished does.
		ConstantValue.UPDATE_URL = "file:/nonexistent/version.properties";
		// ConstantValue fields are static and outlive a single test, so each is reset here.
		// Without this, a device selected or a refresh flag set in one test would carry into the
		// next.
		ConstantValue.DemoData = false;
		ConstantValue.KmEquip_Child = null;
		ConstantValue.KmEquip_Child_List = null;
		ConstantValue.isRefresh_main = false;
		ConstantValue.equipOnline = false;
		ConstantValue.KmUser = AppContext.getInstance().getSignUser(true);
		// No first-use guide or help unless a test asks for it.
		AppContext.getInstance().getSharedPreferences("kmp_first_add_child", 0).edit().putBoolean("kmp_first_child", false).commit();
	}

	@After
	public void stopServer() {
		// Stops this test's server, so the next test's port-0 start gets a new instance.
		server.stop();
	}

	/** Runs the main looper until the condition holds: worker threads post their results there. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		// The deadline is 8 seconds of wall time. Each round idles the looper, checks the
		// condition, then sleeps 20 ms so background threads can run. A timeout reports the latest
		// toast, because the app often reports failures that way.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached; last toast: " + lastToast());
			}
			Thread.sleep(20);
		}
	}

	/** Lets worker threads finish and the main looper handle what they posted. */
	protected static void settle() throws Exception {
		// Fifteen rounds of an idle followed by a 20 ms sleep give background work about 300 ms to
		// post. The final idle handles whatever was posted during the last sleep. No condition is
		// checked, so callers assert afterwards.
		for (int i = 0; i < 15; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Logs a parent in through the server's own phone login, as the login screen does. */
	protected TKmUser loginParent(String phone) throws Exception {
		// The token is the phone number prefixed with "phone:". The checksum is built from the
		// token, this time and AppInfo.versionName, and the same time and version are sent
		// alongside it, so all three must come from this one call.
		String token = "phone:" + phone;
		long time = System.currentTimeMillis();
		TKmUser user = server.service.loginV2(token, MD5Utils.md5ByHex4Checksum(token, time, AppInfo.versionName), time,
				AppInfo.source, AppInfo.versionName, "");
		// Saving the user and token through AppContext makes activities opened afterwards treat
		// this parent as logged in.
		AppContext.getInstance().saveLoginInfo(user, token);
		return user;
	}

	/** A logged-in parent with one child and one device bound by the child's phone; returns the device id. */
	protected long parentWithDevice(String phone, String childName, String alias) throws Exception {
		TKmUser user = loginParent(phone);
		// The child is sent with id 0, and the returned child carries the id that bindDevice
		// needs.
		TKmChild child = server.service.saveChild(user, new TKmChild(0, childName, true, 1330000000000L));
		return server.service.bindDevice(child.id, alias, 101, 102, 103);
	}

	/** A finger pulls the view down from its top (or up from its end) and lets go. */
	protected static void pull(View view, boolean down) {
		long t = android.os.SystemClock.uptimeMillis();
		// The touch starts 10 px inside the top edge, or inside the bottom edge for an upward
		// pull. Ten moves of 60 px then carry it 600 px, and d sets the direction. For a downward
		// pull, y goes from 10 to 610.
		float x = view.getWidth() / 2f, y = down ? 10 : view.getHeight() - 10, d = down ? 1 : -1;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + d * i * 60, 0));
		}
		// The up event is placed at the final position, 200 ms of event time after the down event.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + d * 600, 0));
	}

	/** Opens the main screen and waits until Home has selected the device with this name. */
	protected static com.sytevo.parent.activity.IndexActivity selectDevice(final String alias) throws Exception {
		// The wait watches the static ConstantValue.KmEquip_Child, which must end up holding the
		// device with this alias. The two settles afterwards give work posted after the selection
		// time to run.
		com.sytevo.parent.activity.IndexActivity index = start(com.sytevo.parent.activity.IndexActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ConstantValue.KmEquip_Child != null && alias.equals(ConstantValue.KmEquip_Child.getAliasName());
			}
		});
		settle();
		settle();
		return index;
	}

	/** Lays a view out at this width, as tall as its content up to this height. */
	protected static <V extends View> V layOut(V view, int width, int height) {
		// Measures with an exact width and a height of at most the limit, then lays the view out
		// over the full given width and height.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, width, height);
		return view;
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the dialog button that shows this text. */
	protected static void clickDialogButton(Dialog dialog, String label) {
		// Searches from the decor view, so a button anywhere in the dialog's window is found. A
		// missing label fails the test instead of doing nothing.
		View button = findButton(dialog.getWindow().getDecorView(), label);
		if (button == null) {
			throw new AssertionError("no button " + label);
		}
		button.performClick();
	}

	/**
	 * Depth-first search that returns the first visible Button whose text equals the label
	 * exactly. Hidden buttons are passed over, so an invisible button with the same label is never
	 * clicked.
	 */
	private static View findButton(View view, String label) {
		if (view instanceof android.widget.Button && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findButton(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Works like findButton but matches any visible TextView, which includes buttons because
	 * Button extends TextView. Returns null when nothing matches.
	 */
	protected static View find(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start, post-create, resume and visible, so
		// it is fully shown when it is returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}

	protected static Intent nextStarted(Activity activity) {
		// Each call removes the intent it returns from Robolectric's queue. A second call
		// therefore gives the next started activity, or null.
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	protected static String lastToast() {
		// Returns null when no toast has been shown since the last reset.
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(View root, int id) {
		// Casts the found view, so the id must name a TextView under root.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Every text shown under a view, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is not VISIBLE is skipped together with its whole subtree, and empty texts
		// are left out. The order is depth-first, with a parent's text before its children's.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
