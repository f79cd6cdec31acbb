/*
 * Tests IndexActivity, the home screen, against the server that AppTestCase provides. Each test
 * first seeds state: either nothing, for a logged-out user who gets demo data, or a logged-in
 * parent with children and devices created on the server. It then opens Home through openHome,
 * which blocks until the device name shows. Assertions read view texts by id, the static
 * ConstantValue fields, the next started intent, the latest toast or dialog, and the server's own
 * record of locks and VIP time.
 */
package com.sytevo.parent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.location.LocationActivity;
import com.sytevo.parent.activity.report.DataReportActivity;
import com.sytevo.parent.activity.screenshot.ScreenActivity;
import com.sytevo.parent.activity.settings.CustomLoginActivity;
import com.sytevo.parent.activity.settings.HelpActivity;
import com.sytevo.parent.activity.settings.UpgradeActivity;
import com.sytevo.parent.activity.timelimit.TimeLimitActivity;
import com.sytevo.parent.activity.timeset.TimeSetActivity;
import com.sytevo.parent.constant.ConstantValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestCase {

	/**
	 * Set by openHome and read by homeText and started. Reopening replaces it, so later checks
	 * apply to the newest instance.
	 */
	private IndexActivity home;

	/**
	 * Matches a substring because the device-name field can hold more than the alias.
	 * theTitlePopupSwitchesToAnotherDevice expects the child's name, a space, then the alias.
	 */
	private IndexActivity openHome(final String expectedDevice) throws Exception {
		home = start(IndexActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(home.findViewById(android.R.id.content), R.id.id_tv_devname).contains(expectedDevice);
			}
		});
		settle();
		return home;
	}

	private String homeText(int id) {
		return text(home.findViewById(android.R.id.content), id);
	}

	private String started() {
		Intent next = nextStarted(home);
		// Returns null when no activity was started. Because nextStarted consumes the intent, each
		// click is checked with exactly one call.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void tabsFollowTapsAndSwipesAndTheMeTabAsksLoggedOutUsersToLogIn() throws Exception {
		openHome("小明");
		CustomViewPager pager = (CustomViewPager) home.findViewById(R.id.viewpager);
		// Tapping the second tab selects page 1 and gives its label the main tint.
		home.findViewById(R.id.tab_02_layout).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(home.getResources().getColor(R.color.color_main_tunes), ((TextView) home.findViewById(R.id.tv_edu)).getCurrentTextColor());
		// Setting the page directly is followed by a looper idle before the tab colours are
		// checked.
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals(home.getResources().getColor(R.color.color_main_tunes), ((TextView) home.findViewById(R.id.tv_recom)).getCurrentTextColor());
		assertEquals(home.getResources().getColor(R.color.color_666666), ((TextView) home.findViewById(R.id.tv_edu)).getCurrentTextColor());
		assertEquals("登录", homeText(R.id.tv_settings));
		// For a logged-out user, the fourth tab leaves the pager on page 2 and starts the login
		// screen instead.
		home.findViewById(R.id.tab_04_layout).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(CustomLoginActivity.class.getName(), started());
	}

	@Test
	public void oneBackWarnsAndTheWarningLastsTwoSeconds() throws Exception {
		openHome("小明");
		// The first Back only shows a toast. After 2.1 s of looper time the warning has lapsed, so
		// the next Back warns again instead of exiting.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(home.getString(R.string.back_again_exit), lastToast());
		assertFalse(home.isFinishing());
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		// Clears the recorded toast, so the next assertion sees a newly shown toast and not the
		// earlier one.
		org.robolectric.shadows.ShadowToast.reset();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(home.getString(R.string.back_again_exit), lastToast());
		assertFalse(home.isFinishing());

		SecurityManager previous = System.getSecurityManager();
		// A Back within the warning calls System.exit. This SecurityManager turns that exit into
		// an exception carrying the status, so the JVM running the tests keeps going.
		// checkPermission is left empty so no other permission check throws.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			org.junit.Assert.fail("the second Back ends the app");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The previous manager is restored even when an assertion fails, so later tests run
			// without the exit trap.
			System.setSecurityManager(previous);
		}
		assertTrue(home.isFinishing());
	}

	@Test
	public void logedOutHomeShowsTheDemoDeviceItsLastAppAndTheDemoBanner() throws Exception {
		// Without a login, Home shows the demo device, its last-used app with a relative time, and
		// the login version of the demo banner. equipOnline ends up true.
		openHome("小明的手机");
		assertEquals("微信", homeText(R.id.id_tv_appname));
		assertEquals("30分钟前", homeText(R.id.id_tv_time));
		assertEquals(home.getString(R.string.tips_demo_data_login), homeText(R.id.id_tv_demo_data));
		assertEquals(home.getString(R.string.title_quick_break), homeText(R.id.id_tv_quick_break));
		assertTrue(ConstantValue.equipOnline);
	}

	@Test
	public void aParentsOwnDeviceShowsWithoutBannerAndGoesOfflineAfterFifteenMinutes() throws Exception {
		long device = parentWithDevice("13800000001", "小红", "小红的平板");
		// Marks the device last online 16 minutes ago, one minute beyond the fifteen minutes in
		// the test name. Home then treats it as offline: equipOnline is false, the last-used
		// section is hidden and the offline tip shows.
		server.service.reportOnline(device, System.currentTimeMillis() - 16 * 60000L);
		// Adds a usage record that began ten seconds ago and lasts 60000 ms. It becomes visible
		// only after the device counts as online again.
		server.service.reportUsage(device, 103, System.currentTimeMillis() - 10000, 60000);
		openHome("小红的平板");
		assertFalse(home.findViewById(R.id.id_tv_demo_data).isShown());
		assertFalse(ConstantValue.equipOnline);
		assertFalse(home.findViewById(R.id.id_lasteduse).isShown());
		assertTrue(home.findViewById(R.id.id_tv_offline_tips).isShown());

		// The device is reported online now before the pull. The wait ends only when the online
		// flag is set and the spinner has closed; after that, the app name and in-progress time
		// come from the usage reported above.
		server.service.reportOnline(device, System.currentTimeMillis());
		pull(home.findViewById(R.id.id_scrollview_main), true);
		assertTrue(((PullToRefreshScrollView) home.findViewById(R.id.id_scrollview_main)).isRefreshing());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ConstantValue.equipOnline && !((PullToRefreshScrollView) home.findViewById(R.id.id_scrollview_main)).isRefreshing();
			}
		});
		assertEquals("抖音", homeText(R.id.id_tv_appname));
		assertEquals("正在", homeText(R.id.id_tv_time));
	}

	@Test
	public void aParentWithoutDevicesSeesTheDemoDataAndTheAddChildBanner() throws Exception {
		// A logged-in parent without devices still gets the demo device, but with the add-child
		// banner. Quick break then shows a demo-data dialog whose confirm button reopens
		// IndexActivity with type 3, the extra that theDemoBannerLeadsToTheMeTab turns into page
		// 3.
		loginParent("13800000002");
		openHome("小明的手机");
		assertEquals(home.getString(R.string.tips_demo_data), homeText(R.id.id_tv_demo_data));
		home.findViewById(R.id.id_quickbreak).performClick();
		Dialog dialog = latestDialog();
		assertEquals("演示数据", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		clickDialogButton(dialog, "前往");
		Intent next = nextStarted(home);
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("type", 0));
	}

	@Test
	public void pullingWithoutNetworkClosesTheSpinner() throws Exception {
		openHome("小明");
		// Removing the active network makes the refresh fail. The spinner is still showing just
		// after the pull, and it must have closed once settle lets the failure be handled.
		ShadowConnectivityManager cm = Shadows.shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
		cm.setActiveNetworkInfo(null);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) home.findViewById(R.id.id_scrollview_main);
		pull(scroll, true);
		assertTrue(scroll.isRefreshing());
		settle();
		assertFalse(scroll.isRefreshing());
	}

	@Test
	public void theTitlePopupSwitchesToAnotherDevice() throws Exception {
		TKmUser user = loginParent("13800000003");
		TKmChild a = server.service.saveChild(user, new TKmChild(0, "大宝", true, 1330000000000L));
		TKmChild b = server.service.saveChild(user, new TKmChild(0, "二宝", false, 1400000000000L));
		// Two children, each with one device. The assertions show that list position 1 selects the
		// second child's device.
		server.service.bindDevice(a.id, "大宝手机", 101);
		server.service.bindDevice(b.id, "二宝手机", 102);
		openHome("大宝手机");
		home.findViewById(R.id.id_btn_devlist).performClick();
		PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.id_lv_dev_list);
		// The popup's list is measured and laid out by hand so its item views exist before
		// performItemClick.
		list.measure(0, 0);
		list.layout(0, 0, 600, 800);
		Shadows.shadowOf(list).performItemClick(1);
		assertEquals("二宝 二宝手机", homeText(R.id.id_tv_devname));
		assertEquals("二宝手机", ConstantValue.KmEquip_Child.getAliasName());
		// The title and the static device change at once on selection. The wait then ends on
		// either the second device's last app or a hidden last-used section.
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "王者荣耀".equals(homeText(R.id.id_tv_appname)) || !home.findViewById(R.id.id_lasteduse).isShown();
			}
		});
	}

	@Test
	public void quickBreakLocksTheDeviceThenUnlocksIt() throws Exception {
		final long device = parentWithDevice("13800000004", "小红", "小红的平板");
		openHome("小红的平板");
		// Lock and unlock each finish when the button text switches title. Each is then checked
		// twice: by the toast, and by the server's own lock state for the selected child and
		// device.
		home.findViewById(R.id.id_quickbreak).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return home.getString(R.string.title_quick_unlock).equals(homeText(R.id.id_tv_quick_break));
			}
		});
		assertEquals(home.getString(R.string.msg_locked), lastToast());
		TKmUser user = AppContext.getInstance().getSignUser(true);
		// The user is read back from AppContext, so the server check uses the same signed-in
		// identity as the app.
		assertTrue(server.service.isEquipmentLocked(user, ConstantValue.KmEquip_Child.getChildId(), device));

		home.findViewById(R.id.id_quickbreak).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return home.getString(R.string.title_quick_break).equals(homeText(R.id.id_tv_quick_break));
			}
		});
		assertEquals(home.getString(R.string.msg_unlocked), lastToast());
		assertFalse(server.service.isEquipmentLocked(user, ConstantValue.KmEquip_Child.getChildId(), device));
	}

	@Test
	public void quickBreakAsksALoggedOutUserToLogInAndRefusesAnOfflineDevice() throws Exception {
		openHome("小明");
		// A logged-out user tapping this quick-break button is sent to the login screen.
		home.findViewById(R.id.id_btn_ds_quick_break).performClick();
		assertEquals(CustomLoginActivity.class.getName(), started());

		long device = parentWithDevice("13800000005", "小红", "小红的平板");
		// A last-online time of 0 makes the new parent's device offline, so quick break only shows
		// the offline toast.
		server.service.reportOnline(device, 0);
		openHome("小红的平板");
		home.findViewById(R.id.id_quickbreak).performClick();
		assertEquals(home.getString(R.string.tips_offline), lastToast());
	}

	@Test
	public void homeOpensTimeLimitsReportLocationHelpAndScreenshot() throws Exception {
		parentWithDevice("13800000006", "小红", "小红的平板");
		openHome("小红的平板");
		// started() consumes each intent, so every assertion sees only the launch its own click
		// caused. Help opened from Home carries type 1.
		home.findViewById(R.id.id_timelimit).performClick();
		assertEquals(TimeLimitActivity.class.getName(), started());
		home.findViewById(R.id.id_btn_ds_report).performClick();
		assertEquals(DataReportActivity.class.getName(), started());
		home.findViewById(R.id.id_location).performClick();
		assertEquals(LocationActivity.class.getName(), started());
		home.findViewById(R.id.id_btn_help).performClick();
		Intent help = nextStarted(home);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertEquals(1, help.getIntExtra("type", 0));
		home.findViewById(R.id.id_screenshot).performClick();
		assertEquals(ScreenActivity.class.getName(), started());
	}

	@Test
	public void theScreenshotScreenShowsTheDevicesScreen() throws Exception {
		parentWithDevice("13800000007", "小红", "小红的平板");
		openHome("小红的平板");
		// Opened after Home has selected the device. Clicking btn_next asks for a screen, the wait
		// ends when the time label is filled, and an image must then be set.
		final ScreenActivity screen = start(ScreenActivity.class);
		screen.findViewById(R.id.btn_next).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(screen.findViewById(android.R.id.content), R.id.id_tv_time).length() > 0;
			}
		});
		assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.img)).getDrawable());
	}

	@Test
	public void schedulesNeedALoginAndVip() throws Exception {
		openHome("小明");
		// Logged out, schedules lead to login. Logged in without VIP, a dialog asks about
		// upgrading: the no-button closes it and starts nothing, and the yes-button starts
		// UpgradeActivity.
		home.findViewById(R.id.id_schedule).performClick();
		assertEquals(CustomLoginActivity.class.getName(), started());

		TKmUser user = loginParent("13800000008");
		openHome("小明");
		home.findViewById(R.id.id_schedule).performClick();
		Dialog vip = latestDialog();
		clickDialogButton(vip, "否");
		assertFalse(vip.isShowing());
		assertNull(started());
		home.findViewById(R.id.id_btn_ds_schedule).performClick();
		clickDialogButton(latestDialog(), "是");
		assertEquals(UpgradeActivity.class.getName(), started());

		// Any future VIP time unlocks schedules, and reopening Home picks up the new state from
		// the server.
		server.service.setVipTime(user.userid, System.currentTimeMillis() + 3 * 86400000L + 3600000L * 5 + 60000);
		openHome("小明");
		home.findViewById(R.id.id_schedule).performClick();
		assertEquals(TimeSetActivity.class.getName(), started());
	}

	@Test
	public void vipStatusShowsTheRemainingTimeOrTheUpgradeButton() throws Exception {
		openHome("小明");
		// Logged out, the VIP layout is hidden and the upgrade button leads to login.
		assertFalse(home.findViewById(R.id.layout_vip).isShown());
		home.findViewById(R.id.id_btn_upgrade).performClick();
		assertEquals(CustomLoginActivity.class.getName(), started());

		TKmUser user = loginParent("13800000009");
		openHome("小明");
		assertTrue(homeText(R.id.id_vip_tips).contains("普通版"));
		assertEquals(home.getString(R.string.upgrade_premium), homeText(R.id.id_btn_upgrade));
		home.findViewById(R.id.id_vip_tips).performClick();
		assertEquals(UpgradeActivity.class.getName(), started());
		UpgradeActivity upgrade = start(UpgradeActivity.class);
		assertTrue(text(upgrade.findViewById(android.R.id.content), R.id.id_tv_tips_top).contains("普通版"));
		// The wait ends on the toast text the app shows when payment did not complete.
		upgrade.findViewById(R.id.btn_ensure).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "支付未完成".equals(lastToast());
			}
		});

		// Sets VIP time 3 days, 5 hours and 1 minute ahead: 3*86400000 + 5*3600000 + 60000 ms. The
		// extra minute keeps the remaining time above 3 days 5 hours while the test runs, so the
		// tips still show that figure.
		server.service.setVipTime(user.userid, System.currentTimeMillis() + 3 * 86400000L + 3600000L * 5 + 60000);
		openHome("小明");
		assertTrue(homeText(R.id.id_vip_tips), homeText(R.id.id_vip_tips).contains("VIP版"));
		assertTrue(homeText(R.id.id_vip_tips), homeText(R.id.id_vip_tips).contains("3天5小时"));
		assertEquals(home.getString(R.string.now_renew), homeText(R.id.id_btn_upgrade));
	}

	@Test
	public void theDemoBannerLeadsToTheMeTab() throws Exception {
		openHome("小明");
		home.findViewById(R.id.id_tv_demo_data).performClick();
		// The banner starts IndexActivity with type 3. After logging in, handing that intent to
		// the open Home moves its pager to page 3.
		Intent next = nextStarted(home);
		assertEquals(3, next.getIntExtra("type", 0));
		loginParent("13800000011");
		home.onNewIntent(next);
		assertEquals(3, ((CustomViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void helpOpensByItselfOnTheFirstStartOnly() throws Exception {
		// Clearing this preference undoes the default set in startServer, so Home opens help by
		// itself. After HelpActivity has run once, a reopened Home starts nothing.
		AppContext.getInstance().getSharedPreferences("kmp_first_add_child", 0).edit().clear().commit();
		openHome("小明");
		Intent help = nextStarted(home);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		Robolectric.buildActivity(HelpActivity.class, help).setup();
		openHome("小明");
		assertNull(started());
	}

	@Test
	public void anUpdateIsOfferedOnlyWhenANewerVersionIsPublished() throws Exception {
		// Points the update check at a bundled properties file. With versionCode 1 an update
		// dialog appears; with versionCode 2 none does, so the published version is newer than 1
		// but not newer than 2.
		ConstantValue.UPDATE_URL = getClass().getResource("/standin/update/version.properties").toString();
		openHome("小明");
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Reset so the second check sees only a dialog coming from the reopened Home.
		org.robolectric.shadows.ShadowAlertDialog.reset();
		com.sytevo.parent.AppInfo.versionCode = 2;
		try {
			openHome("小明");
			settle();
			assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// AppInfo.versionCode is static, so it is restored to 1 even on failure to keep later
			// tests unaffected.
			com.sytevo.parent.AppInfo.versionCode = 1;
		}
	}
}
