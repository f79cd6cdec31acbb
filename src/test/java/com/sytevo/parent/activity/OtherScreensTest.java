/*
 * Opens screens outside the main path and checks that their controls act. MainActivity and
 * HistoryActivity2 are opened after Home has selected the demo device. SettingActivity and
 * KmLoginActivity are used with a logged-in parent, and smaller screens, TestActivity and
 * InitAppInfoService are checked on their own. Several depend on static state set by an earlier
 * step, either selectDevice or ConstantValue.KmEditChild, so that step must run first.
 */
package com.sytevo.parent.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.history.HistoryActivity2;
import com.sytevo.parent.activity.settings.AboutActivity;
import com.sytevo.parent.activity.settings.ChildBarcodeActivity;
import com.sytevo.parent.activity.settings.ChildDetailActivity;
import com.sytevo.parent.activity.settings.CustomLoginActivity;
import com.sytevo.parent.activity.settings.HelpActivity;
import com.sytevo.parent.activity.settings.KmLoginActivity;
import com.sytevo.parent.activity.settings.MessageActivity;
import com.sytevo.parent.activity.settings.SettingActivity;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.widget.IOSSwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Screens of other versions that nothing starts: each opens and does what its controls say. */
public class OtherScreensTest extends AppTestCase {

	/** Opens the earlier home on the demo device and waits for its last-used app. */
	private MainActivity earlierHome() throws Exception {
		// Home is opened first so a device is selected before MainActivity starts. The wait ends
		// once the demo device's last app name appears.
		selectDevice("小明的手机");
		final MainActivity main = start(MainActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "微信".equals(text(main.findViewById(android.R.id.content), R.id.id_tv_appname));
			}
		});
		return main;
	}

	@Test
	public void theEarlierHomeShowsTheSelectedDevice() throws Exception {
		MainActivity main = earlierHome();
		assertTrue(text(main.findViewById(android.R.id.content), R.id.id_tv_devname).contains("小明的手机"));
		assertEquals(main.getString(R.string.title_quick_break), text(main.findViewById(android.R.id.content), R.id.id_tv_quick_break));
		assertTrue(text(main.findViewById(android.R.id.content), R.id.id_vip_tips).contains("普通版"));
	}

	@Test
	public void theEarlierHomeEndsARefreshWhoseLastUseCannotBeFetched() throws Exception {
		MainActivity main = earlierHome();
		settle();
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.id_scrollview_main);
		// appInfoList is cleared so the loop can tell when the refresh has fetched it again. The
		// loop polls every 20 ms for up to 400 rounds (8 s), then waits 200 ms more.
		ConstantValue.appInfoList = null;
		pull(scroll, true);
		assertTrue(scroll.isRefreshing());
		for (int i = 0; i < 400 && ConstantValue.appInfoList == null; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		// The app infos came with the network; the last use that they lead to finds none.
		Shadows.shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// settle gives the lookup that follows time to fail and post its result. The spinner must
		// close even though that fetch found nothing.
		settle();
		assertFalse(scroll.isRefreshing());
	}

	@Test
	public void theEarlierHistoryOpensOnItsTwoSortedPages() throws Exception {
		selectDevice("小明的手机");
		HistoryActivity2 history = start(HistoryActivity2.class);
		// The duration-sorted tab moves the paging view to page 1, and the back button finishes
		// the activity.
		history.findViewById(R.id.id_tv_duration_sorted).performClick();
		assertEquals(1, ((com.sytevo.parent.widget.NoScrollViewPager) history.findViewById(R.id.id_vp_history)).getCurrentItem());
		history.findViewById(R.id.id_btn_h_back).performClick();
		assertTrue(history.isFinishing());
	}

	@Test
	public void theEarlierSettingsReachAboutHelpAndLogout() throws Exception {
		loginParent("13200000001");
		SettingActivity settings = start(SettingActivity.class);
		settings.findViewById(R.id.id_btn_aboutme).performClick();
		assertEquals(AboutActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		settings.findViewById(R.id.id_btn_help).performClick();
		Intent help = nextStarted(settings);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		// Help opened from settings carries type 2, while Help opened from Home carries type 1.
		// Logging out then clears the login, starts KmLoginActivity and finishes settings.
		assertEquals(2, help.getIntExtra("type", 0));
		assertTrue(settings.findViewById(R.id.id_btn_logout).isShown());
		settings.findViewById(R.id.id_btn_logout).performClick();
		assertFalse(AppContext.getInstance().isLogin());
		assertEquals(KmLoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	/** The earlier login screen opens the phone login; the parent logs in and is routed on. */
	private static KmLoginActivity logInThroughKmLogin() throws Exception {
		// KmLoginActivity starts CustomLoginActivity, which is built from that intent. A phone
		// number and a one-digit code are entered, and the wait ends when the routing activity
		// finishes after the login.
		final KmLoginActivity route = start(KmLoginActivity.class);
		CustomLoginActivity login = Robolectric.buildActivity(CustomLoginActivity.class, nextStarted(route)).setup().get();
		((InputBoxWithClear) login.findViewById(R.id.mobile_input_box)).getEditText().setText("13200000002");
		((InputBoxWithClear) login.findViewById(R.id.sms_code_input_box)).getEditText().setText("1");
		login.findViewById(R.id.next).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return route.isFinishing();
			}
		});
		return route;
	}

	@Test
	public void theEarlierLoginRoutesAParentByChildrenAndDevices() throws Exception {
		// A parent with no children is routed to CompleteInfoActivity. After a child is saved on
		// the server, a second login routes to ChildBarcodeActivity with that child's id in the
		// childid extra.
		KmLoginActivity route = logInThroughKmLogin();
		assertTrue(AppContext.getInstance().isLogin());
		assertEquals("com.sytevo.parent.activity.settings.CompleteInfoActivity", nextStarted(route).getComponent().getClassName());

		TKmUser parent = AppContext.getInstance().getLoginUser();
		TKmChild child = server.service.saveChild(parent, new TKmChild(0, "大宝", true, 1330000000000L));
		KmLoginActivity again = logInThroughKmLogin();
		Intent barcode = nextStarted(again);
		assertEquals(ChildBarcodeActivity.class.getName(), barcode.getComponent().getClassName());
		assertEquals(child.id, barcode.getLongExtra("childid", 0));
	}

	@Test
	public void theChildDetailsShowTheChild() {
		// KmEditChild is set before the activity starts, and the screen then shows that child. The
		// true flag appears as the boy label.
		ConstantValue.KmEditChild = new TKmChild(2001, "小明", true, 1336000000000L);
		ChildDetailActivity details = start(ChildDetailActivity.class);
		assertEquals(details.getString(R.string.gender_boy), text(details.findViewById(android.R.id.content), R.id.id_tv_sex));
		assertEquals("小明", text(details.findViewById(android.R.id.content), R.id.id_tv_devname));
		details.findViewById(R.id.id_layout_sex).performClick();
		assertTrue(latestDialog().isShowing());
	}

	@Test
	public void theMessagesScreenAndTheTestScreenOpen() {
		MessageActivity messages = start(MessageActivity.class);
		assertEquals("消息", text(messages.findViewById(android.R.id.content), R.id.id_tv_title));
		messages.findViewById(R.id.id_btn_back).performClick();
		assertTrue(messages.isFinishing());

		TestActivity test = start(TestActivity.class);
		IOSSwitchView switchView = (IOSSwitchView) test.findViewById(R.id.id_sv_chk_all);
		// The on and off buttons set the switch directly. Clicking the switch itself shows a
		// toast, and showVipdialog2 is called with null to open a dialog.
		test.findViewById(R.id.id_on).performClick();
		assertTrue(switchView.isOn());
		test.findViewById(R.id.id_off).performClick();
		assertFalse(switchView.isOn());
		switchView.performClick();
		assertEquals("打开", lastToast());
		test.showVipdialog2(null);
		assertTrue(latestDialog().isShowing());
	}

	@Test
	public void theAppInfoServiceStartsAndCannotBeBound() {
		// create() runs only onCreate. onBind returns null, so the service cannot be bound.
		ServiceController<InitAppInfoService> service = Robolectric.buildService(InitAppInfoService.class).create();
		assertNull(service.get().onBind(new Intent()));
	}
}
