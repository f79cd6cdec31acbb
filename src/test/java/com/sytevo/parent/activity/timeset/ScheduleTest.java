/*
 * Robolectric tests for the schedule screens: the list of time rules (TimeSetActivity), its
 * add/edit form (EditTimeSetActivity), the weekday picker (SelReptDayActivity) and the
 * allowed-apps picker (AllowAppsActivity). Each test seeds rules through server.service, drives
 * the views, then waits until both the screen and the server agree. The helpers share the fields
 * parent, device and screen, so rule() and schedules() only work after vipParentWithRules (or the
 * allowed-apps test) has set parent and device. list() and row() read whichever TimeSetActivity
 * openSchedules last started. schedules() reads straight from the server, so it checks what was
 * saved, not what the screen shows.
 */
package com.sytevo.parent.activity.timeset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.SwitchView;
import com.sytevo.parent.dialog.wheelview.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import edu.swu.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScheduleTest extends AppTestCase {

	/**
	 * The signed-in parent whose id owns every rule saved by rule().
	 */
	private TKmUser parent;
	/**
	 * Id of the selected device; every seeded rule and every schedules() query is tied to it.
	 */
	private long device;
	/**
	 * The list screen opened by openSchedules; list() and row() read views from it.
	 */
	private TimeSetActivity screen;

	/**
	 * Seeds a parent with VIP time running 30 days from now (30 × 86,400,000 ms), plus two rules.
	 * Repeat 31 sets bits 1 to 16, the first five picker rows, Monday to Friday. Repeat 127 sets
	 * all seven days. The study rule allows app "101" and is on; the sleep rule allows nothing and
	 * is off.
	 */
	private void vipParentWithRules() throws Exception {
		device = parentWithDevice("13400000001", "小红", "小红的平板");
		parent = AppContext.getInstance().getSignUser(true);
		server.service.setVipTime(parent.userid, System.currentTimeMillis() + 30 * 86400000L);
		rule("学习时间", 19 * 60, 21 * 60, 31, "101", true);
		rule("睡觉时间", 22 * 60, 23 * 60 + 30, 127, "", false);
		selectDevice("小红的平板");
	}

	/**
	 * start and end are minutes of the day, stored in milliseconds. For example, 19 × 60 = 1140
	 * minutes gives 68,400,000 ms. The rule is tied to the current device and parent, so those
	 * must be set first.
	 */
	private TKmControlRuleInfo rule(String name, int start, int end, int repeat, String except, boolean on) throws Exception {
		TKmControlRuleInfo r = new TKmControlRuleInfo();
		r.equipmentId = device;
		r.parentId = parent.userid;
		r.controlname = name;
		r.startTime = start * 60000L;
		r.endTime = end * 60000L;
		r.repeatType = repeat;
		r.exceptapp = except;
		r.on = on;
		return server.service.saveControlRuleInfo(parent, r);
	}

	/**
	 * Rules with a non-zero appId are per-app time limits, as seeded in the allowed-apps test, and
	 * are not rows of the schedule list. Dropping them makes index i match row(i). Walking
	 * backwards keeps each remove from shifting entries not yet visited.
	 */
	private List<TKmControlRuleInfo> schedules() throws Exception {
		List<TKmControlRuleInfo> list = server.service.getAllControlRuleInfo(parent, ConstantValue.KmEquip_Child.getChildId(), device);
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).appId != 0) {
				list.remove(i);
			}
		}
		return list;
	}

	/**
	 * Lays the list out at 600 by 2000 on every call, so that getChildAt sees rows for the
	 * adapter's current contents.
	 */
	private ListView list() {
		ListView list = (ListView) screen.findViewById(R.id.id_lv_timeset);
		layOut(list, 600, 2000);
		return list;
	}

	/** The row of the i-th schedule (the list's first row is the refresh header). */
	private View row(int i) {
		return list().getChildAt(i + 1);
	}

	/**
	 * Waits for rows + 1 adapter items because the refresh header is counted too. Two rules give
	 * 3.
	 */
	private void openSchedules(final int rows) throws Exception {
		screen = start(TimeSetActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list().getAdapter().getCount() == rows + 1;
			}
		});
		settle();
	}

	/**
	 * Checks every field of a row, then that a pull-to-refresh picks up a rule added on the
	 * server.
	 */
	@Test
	public void theListShowsEachScheduleAndAPullReloadsIt() throws Exception {
		vipParentWithRules();
		openSchedules(2);
		View study = row(0);
		assertEquals("学习时间", text(study, R.id.id_tv_timeset_name));
		assertEquals("19:00", text(study, R.id.id_tv_dur_start));
		assertEquals("21:00", text(study, R.id.id_tv_dur_end));
		assertEquals(screen.getString(R.string.week_repeat), text(study, R.id.id_tv_repeat));
		// The allowed-apps tip counts the apps in exceptapp; "101" is one app.
		assertTrue(text(study, R.id.id_tv_allow_tips).contains("1"));
		assertTrue(((CheckBox) study.findViewById(R.id.id_cb_ctrl)).isChecked());
		assertEquals(screen.getString(R.string.on_ing), text(study, R.id.id_tv_status));
		// Drawables are compared by the resource id they were created from, since two loads of the
		// same image are different objects.
		assertEquals(Shadows.shadowOf(screen.getResources().getDrawable(R.mipmap.i_study_time)).getCreatedFromResId(),
				Shadows.shadowOf(((android.widget.ImageView) study.findViewById(R.id.id_icon_set)).getDrawable()).getCreatedFromResId());
		assertEquals(screen.getString(R.string.off_ing), text(row(1), R.id.id_tv_status));

		// Repeat 96 = 32 + 64, the sixth and seventh picker rows (Saturday and Sunday), shown as
		// the weekend label in row 2.
		rule("周末", 9 * 60, 10 * 60, 96, "", true);
		pull(list(), true);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Four items means the header plus three rules. Waiting for refreshing to end
				// stops the assertion from racing the header's reset.
				return list().getAdapter().getCount() == 4 && !((PullToRefreshSwipeMenuListView) list()).isRefreshing();
			}
		});
		assertEquals(screen.getString(R.string.weekend_repeat), text(row(2), R.id.id_tv_repeat));
	}

	/**
	 * The switch changes the status text at once, and the server catches up later.
	 */
	@Test
	public void theSwitchTurnsAScheduleOffAndOn() throws Exception {
		vipParentWithRules();
		openSchedules(2);
		final View study = row(0);
		study.findViewById(R.id.id_cb_ctrl).performClick();
		assertEquals(screen.getString(R.string.off_ing), text(study, R.id.id_tv_status));
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return !schedules().get(0).on;
			}
		});
		row(1).findViewById(R.id.id_cb_ctrl).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return schedules().get(1).on;
			}
		});

		// Two clicks back to back must both reach the server: study goes back on and sleep goes
		// off, with neither change lost.
		View first = row(0).findViewById(R.id.id_cb_ctrl), second = row(1).findViewById(R.id.id_cb_ctrl);
		first.performClick();
		second.performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return schedules().get(0).on && !schedules().get(1).on;
			}
		});

		// With no active network the click is refused: the box, the label and the server rule all
		// stay on.
		org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		row(0).findViewById(R.id.id_cb_ctrl).performClick();
		settle();
		assertTrue(((CheckBox) row(0).findViewById(R.id.id_cb_ctrl)).isChecked());
		assertEquals(screen.getString(R.string.on_ing), text(row(0), R.id.id_tv_status));
		assertTrue(schedules().get(0).on);
	}

	/**
	 * Logging in as this parent on this device gives demo data, where the switch opens a dialog
	 * instead of toggling.
	 */
	@Test
	public void onDemoDataTheSwitchOffersToAddAChild() throws Exception {
		loginParent("13400000002");
		selectDevice("小明的手机");
		openSchedules(2);
		row(0).findViewById(R.id.id_cb_ctrl).performClick();
		assertEquals("演示数据", ((TextView) latestDialog().findViewById(R.id.title)).getText().toString());
	}

	/**
	 * A 200 px drag to the left, from x 500 to 300, opens the row's swipe menu. The menu is the
	 * row's second child, and its first item deletes the rule.
	 */
	@Test
	public void swipingAScheduleDeletesIt() throws Exception {
		vipParentWithRules();
		openSchedules(2);
		ListView list = list();
		View row = row(1);
		long t = android.os.SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, y, 0));
		((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list().getAdapter().getCount() == 2;
			}
		});
		assertTrue(ShadowToast.showedToast("删除成功"));
		assertEquals(1, schedules().size());
		assertEquals("学习时间", schedules().get(0).controlname);
	}

	/**
	 * Fails unless the activity has finished, then returns the Intent it passed to setResult.
	 */
	private Intent result(Activity activity) {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		assertTrue(activity.isFinishing());
		return shadow.getResultIntent();
	}

	/**
	 * The save button checks its fields in order: name, start time, end time, repeat. Each save
	 * shows the toast for the first field still missing.
	 */
	@Test
	public void aNewScheduleIsCheckedThenSavedAndListed() throws Exception {
		vipParentWithRules();
		openSchedules(2);
		screen.findViewById(R.id.id_btn_add).performClick();
		Intent add = nextStarted(screen);
		ActivityController<EditTimeSetActivity> controller = Robolectric.buildActivity(EditTimeSetActivity.class, add).setup();
		EditTimeSetActivity edit = controller.get();
		assertEquals(edit.getString(R.string.title_add_time_set), text(edit.findViewById(android.R.id.content), R.id.id_tv_title));

		edit.findViewById(R.id.id_btn_save).performClick();
		assertEquals("规则名不能为空", lastToast());
		((TextView) edit.findViewById(R.id.id_et_rule_name)).setText("上学");
		edit.findViewById(R.id.id_btn_save).performClick();
		assertEquals("请选择开始时间", lastToast());

		edit.findViewById(R.id.id_layout_starttime).performClick();
		Dialog start = latestDialog();
		assertEquals("开始时间", ((TextView) start.findViewById(R.id.title)).getText().toString());
		TimePicker wheels = (TimePicker) start.findViewById(R.id.tp_test);
		// Wheel indices equal hour and minute values: items 8 and 30 display as 08:30.
		wheels.getHourWheel().setCurrentItem(8);
		wheels.getMinuteWheel().setCurrentItem(30);
		clickDialogButton(start, "确定");
		assertEquals("08:30", text(edit.findViewById(android.R.id.content), R.id.id_btn_starttime));
		edit.findViewById(R.id.id_btn_save).performClick();
		assertEquals("请选择结束时间", lastToast());

		edit.findViewById(R.id.id_layout_endtime).performClick();
		Dialog end = latestDialog();
		wheels = (TimePicker) end.findViewById(R.id.tp_test);
		wheels.getHourWheel().setCurrentItem(16);
		wheels.getMinuteWheel().setCurrentItem(0);
		clickDialogButton(end, "确定");
		edit.findViewById(R.id.id_btn_save).performClick();
		assertEquals("请选择重复", lastToast());

		edit.findViewById(R.id.id_layout_selrepeatday).performClick();
		Intent days = nextStarted(edit);
		SelReptDayActivity pick = Robolectric.buildActivity(SelReptDayActivity.class, days).setup().get();
		ListView weekdays = (ListView) pick.findViewById(R.id.id_lv_weekday);
		// Clicking picker rows 0–4 sets bits 1 through 16, giving 31, the same weekday mask the
		// study rule uses.
		for (int i = 0; i < 5; i++) {
			Shadows.shadowOf(weekdays).performItemClick(i);
		}
		pick.findViewById(R.id.id_btn_save).performClick();
		// The picker was built apart from the form, so its result is handed back to the form by
		// hand, using the request Intent the form started.
		Shadows.shadowOf(edit).receiveResult(days, Activity.RESULT_OK, result(pick));
		assertEquals(edit.getString(R.string.week_repeat), text(edit.findViewById(android.R.id.content), R.id.id_btn_select_day));

		edit.findViewById(R.id.id_btn_save).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return schedules().size() == 3;
			}
		});
		TKmControlRuleInfo saved = schedules().get(2);
		assertEquals("上学", saved.controlname);
		// 08:30 is 510 minutes, which is 30,600,000 ms.
		assertEquals((8 * 60 + 30) * 60000L, saved.startTime);
		assertEquals(16 * 60 * 60000L, saved.endTime);
		assertEquals(31, saved.repeatType);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		// The list screen reloads when its add request returns RESULT_OK. The new rule then sorts
		// after the two seeded rules, at row 2.
		Shadows.shadowOf(screen).receiveResult(add, Activity.RESULT_OK, new Intent());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list().getAdapter().getCount() == 4;
			}
		});
		assertEquals("上学", text(row(2), R.id.id_tv_timeset_name));
	}

	/**
	 * Position 1 is the study rule, because position 0 is the refresh header.
	 */
	@Test
	public void editingAScheduleStartsFromItsValuesAndSavesTheChange() throws Exception {
		vipParentWithRules();
		openSchedules(2);
		Shadows.shadowOf(list()).performItemClick(1);
		Intent open = nextStarted(screen);
		final EditTimeSetActivity edit = Robolectric.buildActivity(EditTimeSetActivity.class, open).setup().get();
		View form = edit.findViewById(android.R.id.content);
		assertEquals(edit.getString(R.string.title_edit_time_set), text(form, R.id.id_tv_title));
		assertEquals("学习时间", text(form, R.id.id_et_rule_name));
		assertEquals("19:00", text(form, R.id.id_btn_starttime));
		assertEquals("21:00", text(form, R.id.id_btn_endtime));
		// The allowed-apps button shows the number of allowed apps; "101" is one app.
		assertEquals("1", text(form, R.id.id_btn_allow_apps));
		((TextView) edit.findViewById(R.id.id_et_rule_name)).setText("写作业");
		edit.findViewById(R.id.id_btn_save).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return "写作业".equals(schedules().get(0).controlname);
			}
		});
		// Still two rules, so saving an opened rule updates it rather than adding a copy, and the
		// untouched start time stays at 68,400,000 ms.
		assertEquals(2, schedules().size());
		assertEquals(19 * 60 * 60000L, schedules().get(0).startTime);
	}

	/**
	 * Picker row i stands for bit 1 << i, with row 0 as Monday. The value 5 therefore preselects
	 * rows 0 and 2.
	 */
	@Test
	public void theRepeatDaysComeBackAsABitMask() throws Exception {
		Intent intent = new Intent(AppContext.getInstance(), SelReptDayActivity.class).putExtra(EditTimeSetActivity.REPEAT_TYPE, 5);
		SelReptDayActivity pick = start(SelReptDayActivity.class, intent);
		ListView weekdays = (ListView) pick.findViewById(R.id.id_lv_weekday);
		layOut(weekdays, 600, 2000);
		assertEquals(pick.getString(R.string.week_Monday), text(weekdays.getChildAt(0), R.id.id_tv_weekday));
		assertTrue(weekdays.getChildAt(2).findViewById(R.id.id_iv_selected).isShown());
		assertFalse(weekdays.getChildAt(1).findViewById(R.id.id_iv_selected).isShown());
		// Reusing a selected row's view for the unselected position 1 must hide the mark. The
		// adapter has to reset recycled views, not only set the mark when a row is selected.
		View recycled = weekdays.getAdapter().getView(1, weekdays.getChildAt(2), weekdays);
		assertFalse(recycled.findViewById(R.id.id_iv_selected).isShown());
		// Row 0 toggles Monday off (5 → 4), and row 6 adds 64, so saving returns 68.
		Shadows.shadowOf(weekdays).performItemClick(0);
		Shadows.shadowOf(weekdays).performItemClick(6);
		pick.findViewById(R.id.id_btn_save).performClick();
		assertEquals(4 + 64, result(pick).getIntExtra(EditTimeSetActivity.REPEAT_TYPE, 0));

		SelReptDayActivity cancel = start(SelReptDayActivity.class, intent);
		cancel.findViewById(R.id.id_btn_cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(cancel).getResultCode());
	}

	/**
	 * App 102 gets a one-hour limit (3,600,000 ms). Limited apps are listed with no checkbox, and
	 * the all-switch ignores them.
	 */
	@Test
	public void theAllowedAppsAreChosenOneByOneOrAllAndLimitedAppsStayOut() throws Exception {
		device = parentWithDevice("13400000003", "小红", "小红的平板");
		parent = AppContext.getInstance().getSignUser(true);
		server.service.bindDevice(server.service.getChildList(parent).get(0).id, "小红的手机", 104, 105);
		IndexActivity home = selectDevice("小红的平板");
		TKmControlRuleInfo limit = new TKmControlRuleInfo();
		limit.equipmentId = device;
		limit.appId = 102;
		limit.dur = 3600000;
		limit.on = true;
		server.service.saveControlRuleInfo(parent, limit);
		Intent intent = new Intent(AppContext.getInstance(), AllowAppsActivity.class).putExtra("exceptapp", "101");
		final AllowAppsActivity apps = start(AllowAppsActivity.class, intent);
		final ListView list = (ListView) apps.findViewById(R.id.id_lv_allowapps);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		settle();
		layOut(list, 600, 2000);
		assertEquals("王者荣耀", text(list.getChildAt(0), R.id.id_item_allow_app_name));
		assertEquals(apps.getString(R.string.has_limit_dur), text(list.getChildAt(0), R.id.id_tv_status));
		assertFalse(list.getChildAt(0).findViewById(R.id.id_iv_checkbox).isShown());
		assertEquals(apps.getString(R.string.allow), text(list.getChildAt(1), R.id.id_tv_status));
		assertEquals(apps.getString(R.string.forbid), text(list.getChildAt(2), R.id.id_tv_status));
		SwitchView all = (SwitchView) apps.findViewById(R.id.id_sv_chk_all);
		assertFalse(all.isOpened());

		((CheckBox) list.getChildAt(2).findViewById(R.id.id_iv_checkbox)).setChecked(true);
		assertTrue(all.isOpened());
		all.performClick();
		settle();
		apps.findViewById(R.id.id_btn_back).performClick();
		Intent chosen = result(apps);
		assertEquals(0, chosen.getIntExtra("exceptappcount", -1));
		assertEquals("", chosen.getStringExtra("exceptapp"));

		// Picks the second device from the home screen's popup list. The picker then shows that
		// device's two apps.
		home.findViewById(R.id.id_btn_devlist).performClick();
		ListView devices = (ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.id_lv_dev_list);
		layOut(devices, 600, 800);
		Shadows.shadowOf(devices).performItemClick(1);
		final ListView second = (ListView) start(AllowAppsActivity.class, intent).findViewById(R.id.id_lv_allowapps);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return second.getAdapter() != null && second.getAdapter().getCount() == 2;
			}
		});
		layOut(second, 600, 2000);
		assertEquals("作业帮", text(second.getChildAt(0), R.id.id_item_allow_app_name));


		// Leaving before the list has loaded (the server has not answered yet) returns no choice.
		java.net.ServerSocket silent = new java.net.ServerSocket(0);
		ConstantValue.SERVER_PORT = silent.getLocalPort();
		AllowAppsActivity early = start(AllowAppsActivity.class, intent);
		early.findViewById(R.id.id_btn_back).performClick();
		assertTrue(early.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(early).getResultCode());
		early = start(AllowAppsActivity.class, intent);
		early.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertTrue(early.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(early).getResultCode());
		silent.close();
	}
}
