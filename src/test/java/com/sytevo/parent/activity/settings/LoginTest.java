/*
 * Tests how a parent logs in and out. The covered flows are phone login with an SMS code and an
 * optional invite code, WeChat login, logging in again after an expired signature, and logout
 * clearing the login caches. A further test checks that every contact button opens the support
 * chat. Accounts are first created directly on the server, through loginV2 or loginWx with a
 * checksum built from the token, the current time and AppInfo.versionName. Each test then reaches
 * CustomLoginActivity the way a user does, from the me tab or from a screen that lost its login,
 * and waits for AppContext to report the login. The WeChat install made in one test is undone
 * after every test.
 */
package com.sytevo.parent.activity.settings;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.ui.ChattingActivity;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppInfo;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.CustomViewPager;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.history.HistoryActivity;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.util.MD5Utils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

	/**
	 * Runs after every test, so the WeChat install made by the WeChat test doesn't carry over to
	 * the others.
	 */
	@After
	public void uninstallWeChat() {
		WXAPIFactory.installForTest(null);
	}

	private CustomLoginActivity loginScreen(Intent intent) {
		// The target is checked before building the screen, so a redirect to the wrong screen
		// fails here and not later in a cast.
		assertEquals(CustomLoginActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(CustomLoginActivity.class, intent).setup().get();
	}

	private static void type(CustomLoginActivity screen, int box, String text) {
		((InputBoxWithClear) screen.findViewById(box)).getEditText().setText(text);
	}

	private static void waitForLogin() throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AppContext.getInstance().isLogin();
			}
		});
	}

	/** An account that already exists on the server, with one child, as made by an earlier phone login. */
	private TKmUser account(String phone, String childName) throws Exception {
		String token = "phone:" + phone;
		long time = System.currentTimeMillis();
		// The checksum covers the token, the current time and the version, so the same time value
		// goes both into the hash and into the call.
		TKmUser existing = server.service.loginV2(token, MD5Utils.md5ByHex4Checksum(token, time, AppInfo.versionName), time, 3000, AppInfo.versionName, "");
		server.service.saveChild(existing, new TKmChild(0, childName, true, 1330000000000L));
		return existing;
	}

	private static void logIn(CustomLoginActivity screen, String phone) throws Exception {
		// Every phone login in these tests uses the same SMS code.
		type(screen, R.id.mobile_input_box, phone);
		type(screen, R.id.sms_code_input_box, "123456");
		screen.findViewById(R.id.next).performClick();
		waitForLogin();
	}

	@Test
	public void phoneLoginFromTheMeTabLogsInWithTheInviteCodeAndReloadsHome() throws Exception {
		TKmUser existing = account("13700000001", "小华");
		// The child gets a device, so home can show its name after the login.
		server.service.bindDevice(server.service.getChildList(existing).get(0).id, "小华的手机", 101);

		ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
		final IndexActivity index = controller.get();
		settle();
		index.findViewById(R.id.tab_04_layout).performClick();
		CustomLoginActivity screen = loginScreen(nextStarted(index));
		// Home is paused while the login screen runs and resumed afterwards, so it reloads for the
		// new parent.
		controller.pause();
		type(screen, R.id.mobile_input_box, "13700000001");
		type(screen, R.id.sms_code_input_box, "123456");
		type(screen, R.id.mobile_input_box_share, "INVITE7");
		screen.findViewById(R.id.next).performClick();
		waitForLogin();
		assertTrue(screen.isFinishing());
		// The login reuses the account created above; it doesn't make a new one.
		assertEquals(existing.userid, AppContext.getInstance().getLoginUser().userid);
		// The typed invite code is stored on the server record of that parent.
		assertEquals("INVITE7", server.service.parent(existing.userid).inviteCode);

		controller.resume();
		assertEquals("我", ((TextView) index.findViewById(R.id.tv_settings)).getText().toString());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((TextView) index.findViewById(R.id.id_tv_devname)).getText().toString().contains("小华的手机");
			}
		});
		// Home's loads for this parent end before the parent logs out.
		settle();
		settle();

		// The next parent on this phone leaves the invite box empty.
		AppContext.getInstance().logOut();
		index.findViewById(R.id.tab_04_layout).performClick();
		logIn(loginScreen(nextStarted(index)), "13700000005");
		// A new account logged in with an empty invite box has no invite code on the server.
		assertEquals(null, server.service.parent(AppContext.getInstance().getLoginUser().userid).inviteCode);
	}

	@Test
	public void weChatLoginNeedsWeChatAndThenLogsInThroughLoginWxAndReloadsHome() throws Exception {
		String token = "wxtoken:union-42";
		long time = System.currentTimeMillis();
		// The account is created with union id union-42. The same value is later given to
		// installForTest, and the login is expected to land on this account.
		TKmUser existing = server.service.loginWx(token, "openid:union-42", "union-42", MD5Utils.md5ByHex4Checksum(token, time, AppInfo.versionName), time, 3000, AppInfo.versionName);
		TKmChild child = server.service.saveChild(existing, new TKmChild(0, "小华", true, 1330000000000L));
		server.service.bindDevice(child.id, "小华的手机", 101);
		ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
		final IndexActivity index = controller.get();
		settle();
		index.findViewById(R.id.tab_04_layout).performClick();
		final CustomLoginActivity screen = loginScreen(nextStarted(index));
		controller.pause();
		screen.findViewById(R.id.id_btn_wxlogin).performClick();
		// Without WeChat installed, the button only shows a toast and doesn't log in.
		assertEquals("请先安装微信", lastToast());
		assertFalse(AppContext.getInstance().isLogin());

		WXAPIFactory.installForTest("union-42");
		screen.findViewById(R.id.id_btn_wxlogin).performClick();
		waitForLogin();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals(existing.userid, AppContext.getInstance().getLoginUser().userid);
		controller.resume();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((TextView) index.findViewById(R.id.id_tv_devname)).getText().toString().contains("小华的手机");
			}
		});
	}

	@Test
	public void afterAnExpiredLoginLoggingInAgainReturnsToTheMainScreen() throws Exception {
		parentWithDevice("13700000002", "小红", "小红的平板");
		// Fetches the parent's user record so the server-side record can be looked up by userid.
		TKmUser user = AppContext.getInstance().getSignUser(true);
		selectDevice("小红的平板");
		// Changing the sign on the server makes the app's next signed request fail as an expired
		// login.
		server.service.parent(user.userid).sign = "expired";
		HistoryActivity history = start(HistoryActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.showedToast("未登录或登陆过期！！");
			}
		});
		// The failed request logs the app out, and HistoryActivity starts the login screen.
		assertFalse(AppContext.getInstance().isLogin());
		logIn(loginScreen(nextStarted(history)), "13700000002");
		settle();
		// After logging in again, the history screen starts IndexActivity.
		assertEquals(IndexActivity.class.getName(), nextStarted(history).getComponent().getClassName());
	}

	private IndexActivity meTab() throws Exception {
		IndexActivity index = start(IndexActivity.class);
		settle();
		((CustomViewPager) index.findViewById(R.id.viewpager)).setCurrentItem(3);
		settle();
		return index;
	}

	/**
	 * Waits until the child list holds exactly the given names, in order, plus the footer row.
	 * With no names, it waits for a list holding only the footer, which is the state after logout.
	 */
	private static void waitForChildren(final IndexActivity index, final String... names) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView list = (ListView) index.findViewById(R.id.id_lv_childs);
				if (list.getAdapter() == null || list.getAdapter().getCount() != names.length + 1) {
					return false;
				}
				for (int i = 0; i < names.length; i++) {
					if (!names[i].equals(((TKmChild) list.getAdapter().getItem(i)).name)) {
						return false;
					}
				}
				return true;
			}
		});
	}

	@Test
	public void logOutClearsTheLoginCachesAndChildrenAndTheNextParentsChildrenShow() throws Exception {
		TKmUser user = loginParent("13700000003");
		server.service.saveChild(user, new TKmChild(0, "大宝", true, 1330000000000L));
		account("13700000006", "二宝");
		// VIP time is set one day ahead (86400000 ms).
		server.service.setVipTime(user.userid, System.currentTimeMillis() + 86400000L);
		IndexActivity index = meTab();
		waitForChildren(index, "大宝");
		assertTrue(ApiClient.getInstance().isInit());
		// Drains the intents started so far, so the next nextStarted call returns the login screen
		// that logout starts.
		while (nextStarted(index) != null) {
		}
		index.findViewById(R.id.id_btn_logout).performClick();
		assertFalse(AppContext.getInstance().isLogin());
		assertFalse(ApiClient.getInstance().isInit());
		// The default passed is true, so this passes only if logout stored false.
		assertFalse(index.getSharedPreferences("kmp_data", 0).getBoolean("kmp_firstuse", true));
		assertEquals(null, AppContext.getInstance().readObject("KmEquip_Child"));
		CustomLoginActivity screen = loginScreen(nextStarted(index));
		waitForChildren(index);
		// A different parent logs in on the same screen, and the list then shows only that
		// parent's child.
		logIn(screen, "13700000006");
		waitForChildren(index, "二宝");
	}

	@Test
	public void theMeTabOpensOneLoginAndItsLoginRowListsTheChildrenAfterwards() throws Exception {
		account("13700000007", "小华");
		IndexActivity index = meTab();
		loginScreen(nextStarted(index));
		// Opening the page while logged out starts one login screen and no second one.
		assertEquals(null, nextStarted(index));
		assertTrue(index.findViewById(R.id.id_layout_login).isShown());
		index.findViewById(R.id.id_btn_login).performClick();
		logIn(loginScreen(nextStarted(index)), "13700000007");
		waitForChildren(index, "小华");
	}

	private static void assertSupportChat(Intent chat) {
		assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
		ChattingActivity screen = Robolectric.buildActivity(ChattingActivity.class, chat).setup().get();
		// The chat opened by every contact button carries the same title.
		assertEquals("苗苗技术支持", screen.getTitle().toString());
	}

	@Test
	public void everyContactButtonOpensTheSupportChat() throws Exception {
		loginParent("13700000004");
		IndexActivity index = meTab();
		index.findViewById(R.id.id_btn_linkus).performClick();
		assertSupportChat(nextStarted(index));
		// These three screens are built without extras, and their contact button still works.
		Class<?>[] screens = { CompleteInfoActivity.class, ChildSideDownloadActivity.class, ChildSideSettingActivity.class };
		for (Class<?> type : screens) {
			android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) type).setup().get();
			screen.findViewById(R.id.id_btn_contact_us).performClick();
			assertSupportChat(nextStarted(screen));
		}
		// The barcode screen gets a childid because, without one, it redirects to the child
		// profile and finishes, as aBarcodeWithoutAChildGoesToTheChildProfile shows.
		Intent barcode = new Intent(AppContext.getInstance(), ChildBarcodeActivity.class).putExtra("childid", 5001L);
		ChildBarcodeActivity screen = Robolectric.buildActivity(ChildBarcodeActivity.class, barcode).setup().get();
		screen.findViewById(R.id.id_btn_contact_us).performClick();
		assertSupportChat(nextStarted(screen));
	}
}
