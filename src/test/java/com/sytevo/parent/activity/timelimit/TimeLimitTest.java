/*
 * Tests TimeLimitActivity, whose two pages list a device's unrestricted apps and its time-limited
 * apps, each in a fragment's GridView. The tab labels show a count in parentheses only when it is
 * non-zero, and the tests wait on those labels as the sign that a load or a move between pages has
 * finished. Saved limits are then checked on the server through getAllControlRuleInfo for the
 * selected child and device. The screen field is set by open(), and parent and device by
 * vipParent(), so a test calls those first.
 */
package com.sytevo.parent.activity.timelimit;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.settings.UpgradeActivity;
import com.sytevo.parent.beans.AllowApp;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.wheelview.TimePicker;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TimeLimitTest extends AppTestCase {

	private TimeLimitActivity screen;
	private TKmUser parent;
	/**
	 * Server id of the device that parentWithDevice bound; rule() passes it to look up limits.
	 */
	private long device;

	private void vipParent() throws Exception {
		device = parentWithDevice("13500000001", "小红", "小红的平板");
		parent = AppContext.getInstance().getSignUser(true);
		// VIP time runs 30 days ahead: 30 × 86400000 ms.
		server.service.setVipTime(parent.userid, System.currentTimeMillis() + 30 * 86400000L);
		selectDevice("小红的平板");
	}

	private TimeLimitActivity open(final String allowTab, final String limitTab) throws Exception {
		screen = start(TimeLimitActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Both labels must match and both pages' grids must exist, because the fragments
				// are created separately from the counts.
				return allowTab.equals(tab(R.id.id_btn_allows)) && limitTab.equals(tab(R.id.id_btn_limits))
						&& grid(AllowFragment.class) != null && grid(LimitFragment.class) != null;
			}
		});
		settle();
		return screen;
	}

	private String tab(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private GridView grid(Class<?> page) {
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			// Only an added fragment with a view has a grid. The grid is laid out at 600×1000 so
			// its item views exist; the method returns null while the page isn't created yet.
			if (page.isInstance(f) && f.getView() != null && f.isAdded()) {
				GridView grid = (GridView) f.getView().findViewById(R.id.id_gv_timelimit_apps);
				layOut(grid, 600, 1000);
				return grid;
			}
		}
		return null;
	}

	private void tapApp(Class<?> page, int position) {
		GridView grid = grid(page);
		// The laid-out item view is clicked, with its position doubling as the id. idleMainLooper
		// then runs the work the click posted, such as showing a dialog.
		grid.performItemClick(grid.getChildAt(position), position, position);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	private String appName(Class<?> page, int position) {
		return text(grid(page).getChildAt(position), R.id.id_tv_app_name);
	}

	private void waitForTabs(final String allowTab, final String limitTab) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return allowTab.equals(tab(R.id.id_btn_allows)) && limitTab.equals(tab(R.id.id_btn_limits));
			}
		});
		settle();
	}

	private static Dialog picker() throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The picker counts as open once the latest dialog is showing and holds the time
				// picker view.
				return latestDialog().isShowing() && latestDialog().findViewById(R.id.tp_test) != null;
			}
		});
		return latestDialog();
	}

	private TKmControlRuleInfo rule(long appId) throws Exception {
		// Looks the rule up by app id among the rules for the selected child and this device;
		// returns null if the app has none.
		for (TKmControlRuleInfo r : server.service.getAllControlRuleInfo(parent, ConstantValue.KmEquip_Child.getChildId(), device)) {
			if (r.appId == appId) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void theTabsShowTheUnrestrictedAndLimitedAppsAndFollowTapsAndSwipes() throws Exception {
		selectDevice("小明的手机");
		// The demo device lists 5 allowed apps and 1 limited app.
		open("允许的应用(5)", "限时的应用(1)");
		assertTrue(screen.findViewById(R.id.id_tv_demo_data).isShown());
		assertEquals("微信", appName(AllowFragment.class, 0));
		assertEquals("王者荣耀", appName(LimitFragment.class, 0));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.id_vp_timelimit);
		screen.findViewById(R.id.id_btn_limits).performClick();
		// The limits tab button moves the pager to page 1.
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// Back on page 0, the bulk edit button shows.
		assertTrue(screen.findViewById(R.id.btn_bulk_edit).isShown());
	}

	@Test
	public void limitingAnAppSavesItsRuleAndMovesIt() throws Exception {
		vipParent();
		// A label without parentheses means the page is empty.
		open("允许的应用(3)", "限时的应用");
		tapApp(AllowFragment.class, 1);
		Dialog picker = latestDialog();
		assertEquals("王者荣耀", ((TextView) picker.findViewById(R.id.title)).getText().toString());
		TimePicker wheels = (TimePicker) picker.findViewById(R.id.tp_test);
		// The picker opens at hour 1 for an app that has no limit yet.
		assertEquals(1, wheels.getHour());
		wheels.getHourWheel().setCurrentItem(2);
		wheels.getMinuteWheel().setCurrentItem(30);
		clickDialogButton(picker, "确定");
		waitForTabs("允许的应用(2)", "限时的应用(1)");
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("设置成功"));
		// Wheel items 2 and 30 give 2 × 60 + 30 = 150 minutes, stored in milliseconds as 150 ×
		// 60000.
		assertEquals(150 * 60000L, rule(102).dur);
		// Limiting the one app creates exactly one rule.
		assertEquals(1, server.service.getAllControlRuleInfo(parent, ConstantValue.KmEquip_Child.getChildId(), device).size());
	}

	@Test
	public void anUnpaidParentGetsTheVipPromptAndDemoDataTheAddChildDialog() throws Exception {
		loginParent("13500000002");
		selectDevice("小明的手机");
		open("允许的应用(5)", "限时的应用(1)");
		tapApp(AllowFragment.class, 0);
		// The unpaid parent is offered an upgrade, and the yes button starts UpgradeActivity.
		clickDialogButton(latestDialog(), "是");
		assertEquals(UpgradeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

		// With VIP time set, the same tap on demo data ends in a dialog titled demo data, not in
		// the upgrade screen.
		server.service.setVipTime(AppContext.getInstance().getSignUser(true).userid, System.currentTimeMillis() + 86400000L);
		selectDevice("小明的手机");
		open("允许的应用(5)", "限时的应用(1)");
		tapApp(AllowFragment.class, 0);
		clickDialogButton(latestDialog(), "确定");
		assertEquals("演示数据", ((TextView) latestDialog().findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void aLimitedAppsAllowanceCanBeChangedAndRemoved() throws Exception {
		vipParent();
		TKmControlRuleInfo limit = new TKmControlRuleInfo();
		limit.parentId = parent.userid;
		limit.childId = ConstantValue.KmEquip_Child.getChildId();
		limit.equipmentId = device;
		limit.appId = 101;
		// The rule ends at 24 h in milliseconds (86,400,000) and allows 60 minutes.
		limit.endTime = 24 * 60 * 60 * 1000;
		limit.dur = 60 * 60000L;
		limit.on = true;
		server.service.saveControlRuleInfo(parent, limit);
		open("允许的应用(2)", "限时的应用(1)");

		tapApp(LimitFragment.class, 0);
		Dialog picker = picker();
		TimePicker wheels = (TimePicker) picker.findViewById(R.id.tp_test);
		// The picker opens at the stored allowance: 60 minutes shows hour 1.
		assertEquals(1, wheels.getHour());
		wheels.getMinuteWheel().setCurrentItem(45);
		clickDialogButton(picker, "生效");
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return org.robolectric.shadows.ShadowToast.showedToast("保存成功");
			}
		});
		// Hour 1 plus minute 45 gives 105 minutes.
		assertEquals(105 * 60000L, rule(101).dur);

		tapApp(LimitFragment.class, 0);
		clickDialogButton(picker(), "解除");
		waitForTabs("允许的应用(3)", "限时的应用");
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("移除成功"));
		// Removing the limit keeps the rule on the server but switches it off, and the app moves
		// back to the allowed page.
		assertFalse(rule(101).on);
	}

	@Test
	public void bulkEditLocksAllAppsThenUnlocksThem() throws Exception {
		vipParent();
		open("允许的应用(3)", "限时的应用");
		screen.findViewById(R.id.btn_bulk_edit).performClick();
		assertTrue(screen.findViewById(R.id.btn_bulkedit_lock).isShown());
		tapApp(AllowFragment.class, 0);
		// In bulk edit a tap ticks the app's checkbox and doesn't open the picker.
		assertTrue(((android.widget.CheckBox) grid(AllowFragment.class).getChildAt(0).findViewById(R.id.id_btn_app_status)).isChecked());
		screen.findViewById(R.id.btn_bulkedit_chk_all).performClick();
		screen.findViewById(R.id.btn_bulkedit_lock).performClick();
		waitForTabs("允许的应用", "限时的应用(3)");
		// Bulk locking saves each app with an allowance of 0.
		assertEquals(0, rule(103).dur);
		assertFalse(screen.findViewById(R.id.id_layout_bulk_edit_2).isShown());

		screen.findViewById(R.id.id_btn_limits).performClick();
		screen.findViewById(R.id.btn_bulk_edit).performClick();
		assertTrue(screen.findViewById(R.id.btn_bulkedit_unlock).isShown());
		tapApp(LimitFragment.class, 0);
		tapApp(LimitFragment.class, 2);
		((android.widget.BaseAdapter) grid(LimitFragment.class).getAdapter()).notifyDataSetChanged();
		GridView limited = grid(LimitFragment.class);
		assertTrue(((android.widget.CheckBox) limited.getChildAt(0).findViewById(R.id.id_btn_app_status)).isChecked());
		assertFalse(((android.widget.CheckBox) limited.getChildAt(1).findViewById(R.id.id_btn_app_status)).isChecked());
		assertTrue(((android.widget.CheckBox) limited.getChildAt(2).findViewById(R.id.id_btn_app_status)).isChecked());
		screen.findViewById(R.id.btn_bulkedit_unlock).performClick();
		waitForTabs("允许的应用(2)", "限时的应用(1)");
		// Only the ticked apps at positions 0 and 2 are unlocked. App 102 keeps an active rule and
		// stays on the limited page alone.
		assertTrue(rule(102).on);
	}

	@Test
	public void aLongerAppListShowsItsNewAppsUnticked() {
		Context context = AppContext.getInstance();
		List<AllowApp> apps = new java.util.ArrayList<AllowApp>();
		apps.add(app(101, "微信"));
		com.sytevo.parent.adapter.TimeLimitAdapter limited = new com.sytevo.parent.adapter.TimeLimitAdapter(context, apps, R.layout.item_timelimit, null, false);
		com.sytevo.parent.adapter.TimeLimitRAdapter allowed = new com.sytevo.parent.adapter.TimeLimitRAdapter(apps, context);
		List<AllowApp> more = new java.util.ArrayList<AllowApp>(apps);
		more.add(app(102, "王者荣耀"));
		// Both adapters get a list one item longer; the added app, at index 1, has to show
		// unticked.
		limited.onDataChange(more, 1);
		allowed.onDataChange(more, 1);
		GridView parent = new GridView(context);
		assertFalse(((android.widget.CheckBox) limited.getView(1, null, parent).findViewById(R.id.id_btn_app_status)).isChecked());
		assertFalse(((android.widget.CheckBox) allowed.getView(1, null, parent).findViewById(R.id.id_btn_app_status)).isChecked());
	}

	private static AllowApp app(long id, String name) {
		AllowApp app = new AllowApp();
		app.setId(id);
		app.setAppInfo(new com.sytevo.kmservice.TKmAppInfo(id, name, "http://static.example/icons/" + id + ".png"));
		return app;
	}

	@Test
	public void withoutNetworkTheTabsStillShow() throws Exception {
		vipParent();
		Shadows.shadowOf((ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		open("允许的应用", "限时的应用");
		// Offline, the pages still build, their labels carry no counts, and the allowed grid is
		// empty.
		assertEquals(0, grid(AllowFragment.class).getAdapter().getCount());
	}
}
