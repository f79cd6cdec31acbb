/*
 * Tests the parent app's child and device settings under Robolectric. They cover the me tab's
 * child list, each child's device screen (ChildsActivity), creating and editing a child profile,
 * and the barcode flow that binds a child's phone. Each test logs in a fresh parent with its own
 * phone number and seeds children and devices straight through server.service. It then drives the
 * screens with clicks, touch events and pulls, and waits on adapter counts, toasts or a finishing
 * activity. The app keeps the selected child and device in ConstantValue statics and AppContext's
 * stored objects, and the tests read those to check what was kept or cleared. A screen that must
 * react later is paused while another one runs, then resumed.
 */
package com.sytevo.parent.activity.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppInfo;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.CustomViewPager;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.report.DataReportActivity;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.dialog.wheelview.BornWheelDialog;
import com.sytevo.parent.widget.ClearEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChildrenTest extends AppTestCase {

	/**
	 * Parent logged in by the running test; child() saves under it, so each test assigns it before
	 * its first child() call.
	 */
	private TKmUser parent;

	/**
	 * Opens the fourth tab of a new IndexActivity and waits until the child list holds rows + 1
	 * entries. The extra entry is a footer after the children: with one child, the footer test
	 * clicks position 1 and gets CompleteInfoActivity. For example, meTab(2) returns once the
	 * adapter count is 3. The children must already be on the server.
	 */
	private IndexActivity meTab(final int rows) throws Exception {
		final IndexActivity index = start(IndexActivity.class);
		settle();
		index.findViewById(R.id.tab_04_layout).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The adapter is checked for null first because the list has none until the first
				// load sets it.
				return list(index).getAdapter() != null && list(index).getAdapter().getCount() == rows + 1;
			}
		});
		return index;
	}

	private static ListView list(IndexActivity index) {
		return (ListView) index.findViewById(R.id.id_lv_childs);
	}

	private static View row(ListView list, int position) {
		// Lays the list out first so its child views exist, then maps the adapter position to a
		// child index. For example, position 1 with first visible position 0 gives child 1.
		layOut(list, 600, 2000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private TKmChild child(String name) throws Exception {
		// Id 0 is passed for a new child, and the server's returned copy is used for its id. The
		// edit test expects this birth timestamp to open the wheel at 2012, month 2, and to read
		// back as 2012-02-23.
		return server.service.saveChild(parent, new TKmChild(0, name, true, 1330000000000L));
	}

	@Test
	public void theMeTabListsTheChildrenAndAPullReloadsThem() throws Exception {
		parent = loginParent("13600000001");
		child("大宝");
		child("二宝");
		final IndexActivity index = meTab(2);
		assertEquals("大宝", text(row(list(index), 0), R.id.id_tv_child_name));
		// The button is hidden whenever the list shows children.
		assertFalse(index.findViewById(R.id.id_btn_mychilds).isShown());
		// The third child exists only on the server, so only the pull can bring it into the list.
		child("三宝");
		pull(index.findViewById(R.id.pulltorefresh_view), true);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Count 4 is three children plus the footer. The wait also needs the refresh
				// indicator to stop, so the test ends with no load still running.
				return list(index).getAdapter().getCount() == 4
						&& !((PullToRefreshScrollView) index.findViewById(R.id.pulltorefresh_view)).isRefreshing();
			}
		});
	}

	@Test
	public void theFooterAddsAChildAndARowOpensItsDevices() throws Exception {
		parent = loginParent("13600000002");
		TKmChild child = child("大宝");
		server.service.bindDevice(child.id, "大宝手机", 101);
		IndexActivity index = meTab(1);
		// With one child, position 1 is the footer row.
		row(list(index), 1).performClick();
		Intent add = nextStarted(index);
		assertEquals(CompleteInfoActivity.class.getName(), add.getComponent().getClassName());
		// The same extra value that aNewChildProfileIsCheckedSavedAndLeadsToTheBindingCode passes
		// when it opens this screen directly.
		assertEquals(8194, add.getIntExtra("key_child_type", 0));

		Shadows.shadowOf(list(index)).performItemClick(0);
		Intent open = nextStarted(index);
		// The device screen is built from the intent the row click started, so the child reaches
		// it only through that intent.
		final ChildsActivity devices = Robolectric.buildActivity(ChildsActivity.class, open).setup().get();
		// The title is the child's name followed by the s_equip string.
		assertEquals("大宝" + devices.getString(R.string.s_equip), text(devices.findViewById(android.R.id.content), R.id.id_tv_title));
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView l = (ListView) devices.findViewById(R.id.id_lv_setting_childs);
				return l.getAdapter() != null && l.getAdapter().getCount() == 1;
			}
		});
		assertEquals("大宝手机", text(row((ListView) devices.findViewById(R.id.id_lv_setting_childs), 0), R.id.id_tv_child_info));
		assertFalse(devices.findViewById(R.id.id_tips_noitem).isShown());
	}

	@Test
	public void swipingAChildAndConfirmingRemovesItAndItsDevice() throws Exception {
		parent = loginParent("13600000003");
		TKmChild first = child("大宝");
		child("二宝");
		server.service.bindDevice(first.id, "大宝手机", 101);
		// The removed child's device is made the selected one, so the test can check that the
		// stored selection is dropped.
		selectDevice("大宝手机");
		final IndexActivity index = meTab(2);
		ListView list = list(index);
		View row = row(list, 0);
		// A synthetic swipe over the row's vertical middle: down at x 500, then move and up at x
		// 300, a 200 px drag to the left. All three events share downTime t, as one gesture needs.
		long t = android.os.SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, y, 0));
		// The revealed menu is the row's second child, and its first child is the remove button.
		ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
		assertTrue(menu.isShown());
		menu.getChildAt(0).performClick();
		Dialog confirm = latestDialog();
		assertEquals("确定移除孩子大宝及其设备？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
		clickDialogButton(confirm, index.getString(R.string.remove));
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Count 2 is the one remaining child plus the footer.
				return list(index).getAdapter().getCount() == 2;
			}
		});
		assertEquals(1, server.service.getChildList(parent).size());
		// The stored selected device is cleared because its child is gone.
		assertEquals(null, AppContext.getInstance().readObject("KmEquip_Child"));
		settle();
		index.findViewById(R.id.tab_01_layout).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Home then shows a device name this parent never bound, the same name other tests
				// select for demo data.
				return text(index.findViewById(android.R.id.content), R.id.id_tv_devname).contains("小明的手机");
			}
		});
	}

	@Test
	public void helpAndAboutOpenFromTheMeTab() throws Exception {
		parent = loginParent("13600000004");
		// meTab(0) waits for a count of 1, the footer alone.
		IndexActivity index = meTab(0);
		// Drains the intents started so far, so the next nextStarted call returns the one the help
		// button starts.
		while (nextStarted(index) != null) {
		}
		View me = null;
		// The help and about buttons live in SettingFragment's view. If that fragment is not
		// attached, me stays null and the next click throws.
		for (android.support.v4.app.Fragment f : index.getSupportFragmentManager().getFragments()) {
			if (f instanceof SettingFragment) {
				me = f.getView();
			}
		}
		me.findViewById(R.id.id_btn_help).performClick();
		Intent help = nextStarted(index);
		// The help type here is 2; the child-side setup screen opens help with type 1.
		assertEquals(2, help.getIntExtra("type", 0));
		HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		assertEquals(helpScreen.getString(R.string.help_content), text(helpScreen.findViewById(android.R.id.content), R.id.message));
		me.findViewById(R.id.id_btn_aboutme).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(index)).setup().get();
		assertTrue(text(about.findViewById(android.R.id.content), R.id.version_txt).endsWith(AppInfo.versionName));
	}

	/**
	 * Opens a child's device screen as the app does from elsewhere. The child goes into
	 * ConstantValue.KmEditChild and into the child_obj extra, and the method waits until the list
	 * shows count devices. The controller is returned so callers can pause and resume the screen.
	 */
	private ActivityController<ChildsActivity> devicesOf(TKmChild child, final int count) throws Exception {
		ConstantValue.KmEditChild = child;
		Intent intent = new Intent(AppContext.getInstance(), ChildsActivity.class).putExtra("child_obj", child);
		ActivityController<ChildsActivity> controller = Robolectric.buildActivity(ChildsActivity.class, intent).setup();
		final ChildsActivity screen = controller.get();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView l = (ListView) screen.findViewById(R.id.id_lv_setting_childs);
				return l.getAdapter() != null && l.getAdapter().getCount() == count;
			}
		});
		settle();
		return controller;
	}

	/** The intent as the started screen gets it on a phone: extras are copies. */
	private static Intent parcelled(Intent intent) {
		android.os.Parcel parcel = android.os.Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The read position is rewound to 0 after writing; otherwise createFromParcel would start
		// reading at the end of the data.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	@Test
	public void aChildWithoutDevicesShowsTheTipAndAPullFindsANewDevice() throws Exception {
		parent = loginParent("13600000005");
		TKmChild child = child("大宝");
		final ChildsActivity screen = devicesOf(child, 0).get();
		// The no-item tip shows while the child has no devices.
		assertTrue(screen.findViewById(R.id.id_tips_noitem).isShown());
		// The device is bound after the screen has loaded, so only the pull below can find it.
		server.service.bindDevice(child.id, "新手机", 101);
		pull(screen.findViewById(R.id.pulltorefresh_view), true);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ListView) screen.findViewById(R.id.id_lv_setting_childs)).getAdapter().getCount() == 1;
			}
		});
		assertFalse(screen.findViewById(R.id.id_tips_noitem).isShown());

		// A null active network stands for offline. It is not restored, so the rest of this test
		// runs offline.
		network().setActiveNetworkInfo(null);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) screen.findViewById(R.id.pulltorefresh_view);
		pull(scroll, true);
		// Refreshing starts even though the load can't reach the server, and after settle() the
		// indicator has stopped again.
		assertTrue(scroll.isRefreshing());
		settle();
		assertFalse(scroll.isRefreshing());
	}

	/**
	 * Shadow of the app's ConnectivityManager. Its setActiveNetworkInfo changes what
	 * getActiveNetworkInfo returns to the screens.
	 */
	private static org.robolectric.shadows.ShadowConnectivityManager network() {
		return Shadows.shadowOf((android.net.ConnectivityManager) AppContext.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
	}

	@Test
	public void deletingTheSelectedDeviceSelectsAnother() throws Exception {
		parent = loginParent("13600000006");
		final TKmChild child = child("大宝");
		server.service.bindDevice(child.id, "旧手机", 101);
		server.service.bindDevice(child.id, "新手机", 102);
		// The second child gets a device too, so the new selection has to stay with the same child
		// and not jump to the other child's device.
		server.service.bindDevice(child("二宝").id, "二宝手机", 103);
		ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Home selects the first device bound to the first child.
				return ConstantValue.KmEquip_Child != null && "旧手机".equals(ConstantValue.KmEquip_Child.getAliasName());
			}
		});
		settle();
		// Home is paused so that its reload on resume is what the last wait sees.
		home.pause();
		final ChildsActivity screen = devicesOf(child, 2).get();
		row((ListView) screen.findViewById(R.id.id_lv_setting_childs), 0).findViewById(R.id.id_btn_delete).performClick();
		Dialog confirm = latestDialog();
		// The confirmation names the device of the tapped row.
		assertEquals("确定删除设备旧手机？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
		clickDialogButton(confirm, "删除");
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return server.service.getEquipmentsByChildId(parent, child.id).size() == 1;
			}
		});
		// Two settles let the delete and the reload that follows it finish before the count is
		// read.
		settle();
		settle();
		assertEquals(1, ((ListView) screen.findViewById(R.id.id_lv_setting_childs)).getAdapter().getCount());
		// After resume, home and the stored selection both move to the child's remaining device.
		final IndexActivity index = home.resume().get();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(index.findViewById(android.R.id.content), R.id.id_tv_devname).contains("新手机")
						&& "新手机".equals(ConstantValue.KmEquip_Child.getAliasName());
			}
		});
	}

	@Test
	public void aRowDeletesTheDeviceItShowsWhileAReloadIsUnderWay() throws Exception {
		parent = loginParent("13600000010");
		final TKmChild child = child("大宝");
		long first = server.service.bindDevice(child.id, "旧手机", 101);
		server.service.bindDevice(child.id, "新手机", 102);
		final ChildsActivity screen = devicesOf(child, 2).get();
		// The first device is deleted only on the server, so the screen still lists both devices
		// until a reload lands.
		server.service.delEquipment(parent, first);
		pull(screen.findViewById(R.id.pulltorefresh_view), true);
		// A real-time sleep without settling lets the reload run while the list still shows both
		// rows. The delete dialog must name the tapped row's device, the second one, and not
		// whatever sits at that index in the reloaded data, which holds only one device.
		Thread.sleep(500);
		row((ListView) screen.findViewById(R.id.id_lv_setting_childs), 1).findViewById(R.id.id_btn_delete).performClick();
		assertEquals("确定删除设备新手机？", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void theDeviceCacheOfAParentWithoutDevicesStaysEmpty() throws Exception {
		// No login is needed because initEquipment is fed a child and an empty device list
		// directly.
		List<TKmChild> children = java.util.Collections.singletonList(new TKmChild(5001, "大宝", true, 1330000000000L));
		com.sytevo.parent.api.ApiClient.getInstance().initEquipment(children, new java.util.ArrayList<TKmEquipment>());
		// The second call checks that repeating the init adds no entry and selects no device.
		com.sytevo.parent.api.ApiClient.getInstance().initEquipment(children, new java.util.ArrayList<TKmEquipment>());
		assertTrue(ConstantValue.KmEquip_Child_List.isEmpty());
		assertNull(ConstantValue.KmEquip_Child);
	}

	@Test
	public void addingADeviceShowsTheChildsBindingCode() throws Exception {
		parent = loginParent("13600000007");
		TKmChild child = child("大宝");
		ChildsActivity screen = devicesOf(child, 0).get();
		screen.findViewById(R.id.id_btn_add_childdev).performClick();
		Intent barcode = nextStarted(screen);
		// The binding code screen gets the child's id as the childid extra.
		assertEquals(child.id, barcode.getLongExtra("childid", 0));
		ChildBarcodeActivity code = Robolectric.buildActivity(ChildBarcodeActivity.class, barcode).setup().get();
		ImageView image = (ImageView) code.findViewById(R.id.id_iv_child_barcode);
		android.graphics.Bitmap first = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertNotNull(first);
		code.findViewById(R.id.id_refresh).performClick();
		// assertNotSame compares identity: a refresh must install a new Bitmap object, not redraw
		// the old one.
		assertNotSame(first, ((BitmapDrawable) image.getDrawable()).getBitmap());
		assertTrue(code.findViewById(R.id.id_btn_back).isShown());
	}

	@Test
	public void editingAChildChecksTheNameAndSavesGenderNameAndBirthday() throws Exception {
		parent = loginParent("13600000008");
		TKmChild child = child("大宝");
		// A device is selected so the edit screen runs with a device chosen.
		selectDevice("小明的手机");
		ActivityController<ChildsActivity> devices = devicesOf(child, 0);
		devices.get().findViewById(R.id.id_tv_title_rignt).performClick();
		// The device screen is paused before the edit screen starts and resumed after the save, so
		// the later reopen shows what it reloads.
		devices.pause();
		// The edit screen gets parcelled copies of the extras, so its changes can't reach the
		// child object the device screen still holds.
		final EditChildInfoActivity edit = Robolectric.buildActivity(EditChildInfoActivity.class, parcelled(nextStarted(devices.get()))).setup().get();
		edit.findViewById(R.id.id_layout_girl).performClick();

		edit.findViewById(R.id.id_tv_name).performClick();
		Dialog nameDialog = latestDialog();
		ClearEditText input = (ClearEditText) nameDialog.findViewById(R.id.id_et_input);
		input.setText("");
		clickDialogButton(nameDialog, "确定");
		assertEquals(edit.getString(R.string.tips_empty_name), lastToast());
		// An empty name only shows the toast and keeps the dialog open, so the user can type
		// again.
		assertTrue(nameDialog.isShowing());
		input.setText("小美");
		clickDialogButton(nameDialog, "确定");
		assertFalse(nameDialog.isShowing());

		edit.findViewById(R.id.id_tv_birth).performClick();
		BornWheelDialog wheel = (BornWheelDialog) latestDialog();
		// The wheel opens on the stored birthday, 2012 month 2, from the timestamp child() saves.
		assertEquals(2012, wheel.getYear());
		assertEquals(2, wheel.getMonth());
		wheel.findViewById(R.id.positiveButton).performClick();

		org.robolectric.shadows.ShadowConnectivityManager network = network();
		android.net.NetworkInfo online = ((android.net.ConnectivityManager) edit.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		network.setActiveNetworkInfo(null);
		edit.findViewById(R.id.id_tv_title_rignt).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "保存失败！".equals(lastToast());
			}
		});
		// After a failed save the save button is enabled again, which makes the retry below
		// possible.
		assertTrue(edit.findViewById(R.id.id_tv_title_rignt).isEnabled());
		network.setActiveNetworkInfo(online);
		edit.findViewById(R.id.id_tv_title_rignt).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "保存成功！".equals(lastToast());
			}
		});
		TKmChild saved = server.service.getChildList(parent).get(0);
		assertEquals("小美", saved.name);
		assertFalse(saved.gender);
		// The birthday survives the round trip unchanged; only the name and the gender were
		// edited.
		assertEquals("2012-02-23", com.sytevo.parent.util.MyUtils.formatDate("yyyy-MM-dd", saved.birth));

		devices.resume().get().findViewById(R.id.id_tv_title_rignt).performClick();
		final EditChildInfoActivity again = Robolectric.buildActivity(EditChildInfoActivity.class, parcelled(nextStarted(devices.get()))).setup().get();
		// The reopened edit screen shows the saved name, so the device screen took up the edited
		// child.
		assertEquals("小美", text(again.findViewById(android.R.id.content), R.id.id_tv_name));
		again.findViewById(R.id.id_tv_birth).performClick();
		((BornWheelDialog) latestDialog()).findViewById(R.id.positiveButton).performClick();
		again.findViewById(R.id.id_tv_title_rignt).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A save with nothing changed still finishes the edit screen and keeps the saved
				// name.
				return again.isFinishing();
			}
		});
		assertEquals("小美", server.service.getChildList(parent).get(0).name);
	}

	@Test
	public void aNewChildProfileIsCheckedSavedAndLeadsToTheBindingCode() throws Exception {
		parent = loginParent("13600000009");
		Intent intent = new Intent(AppContext.getInstance(), CompleteInfoActivity.class).putExtra("key_child_type", 8194);
		final CompleteInfoActivity info = start(CompleteInfoActivity.class, intent);
		info.findViewById(R.id.btn_ensure).performClick();
		// Saving with no name is refused first, and with a name but no birthday second.
		assertEquals(info.getString(R.string.tips_empty_name), lastToast());
		info.findViewById(R.id.id_tv_name).performClick();
		Dialog nameDialog = latestDialog();
		((ClearEditText) nameDialog.findViewById(R.id.id_et_input)).setText("小新");
		clickDialogButton(nameDialog, "确定");
		info.findViewById(R.id.btn_ensure).performClick();
		assertEquals(info.getString(R.string.tips_empty_birth), lastToast());
		info.findViewById(R.id.id_tv_birth).performClick();
		BornWheelDialog wheel = (BornWheelDialog) latestDialog();
		// Without a stored birthday the wheel opens at month 1.
		assertEquals(1, wheel.getMonth());
		wheel.findViewById(R.id.positiveButton).performClick();
		info.findViewById(R.id.btn_ensure).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// Waits on the server rather than the UI because the screen saves asynchronously.
				// The settle that follows lets it start the next screen.
				return server.service.getChildList(parent).size() == 1;
			}
		});
		settle();
		TKmChild saved = server.service.getChildList(parent).get(0);
		assertEquals("小新", saved.name);
		Intent download = nextStarted(info);
		assertEquals(ChildSideDownloadActivity.class.getName(), download.getComponent().getClassName());
		// Both next screens carry the new child's server id as childid.
		assertEquals(saved.id, download.getLongExtra("childid", 0));

		ChildSideDownloadActivity steps = Robolectric.buildActivity(ChildSideDownloadActivity.class, download).setup().get();
		steps.findViewById(R.id.btn_next).performClick();
		Intent barcode = nextStarted(steps);
		assertEquals(ChildBarcodeActivity.class.getName(), barcode.getComponent().getClassName());
		assertEquals(saved.id, barcode.getLongExtra("childid", 0));
	}

	@Test
	public void aBarcodeWithoutAChildGoesToTheChildProfile() throws Exception {
		parent = loginParent("13600000010");
		ChildBarcodeActivity code = start(ChildBarcodeActivity.class);
		settle();
		// Without a childid extra, the barcode screen sends the user to the child profile and
		// finishes itself.
		assertEquals(CompleteInfoActivity.class.getName(), nextStarted(code).getComponent().getClassName());
		assertTrue(code.isFinishing());
	}

	@Test
	public void whenTheChildsPhoneScansTheCodeSetupContinuesAndHomeShowsTheDevice() throws Exception {
		parent = loginParent("13600000011");
		AppContext.getInstance().loginIM();
		TKmChild child = child("大宝");
		ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
		settle();
		// With no device bound yet, home runs on demo data.
		assertTrue(ConstantValue.DemoData);
		home.pause();
		Intent intent = new Intent(AppContext.getInstance(), ChildBarcodeActivity.class).putExtra("childid", child.id);
		final ChildBarcodeActivity code = start(ChildBarcodeActivity.class, intent);
		// Binding the device on the server stands in for the child's phone scanning the code, and
		// the open barcode screen notices it and finishes.
		server.service.bindDevice(child.id, "大宝的手机", 101, 102);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return code.isFinishing();
			}
		});
		// Demo data is switched off once the child has a real device.
		assertFalse(ConstantValue.DemoData);
		Intent setting = nextStarted(code);
		assertEquals(ChildSideSettingActivity.class.getName(), setting.getComponent().getClassName());
		ChildSideSettingActivity finish = Robolectric.buildActivity(ChildSideSettingActivity.class, setting).setup().get();
		finish.findViewById(R.id.id_btn_phone_model).performClick();
		Intent help = nextStarted(finish);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertEquals(1, help.getIntExtra("type", 0));
		finish.findViewById(R.id.btn_next).performClick();
		Intent back = nextStarted(finish);
		assertEquals(IndexActivity.class.getName(), back.getComponent().getClassName());

		// The IndexActivity intent is delivered to the paused home through newIntent before
		// resume, as a relaunch of a running screen.
		final IndexActivity again = home.newIntent(back).resume().get();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(again.findViewById(android.R.id.content), R.id.id_tv_devname).contains("大宝的手机");
			}
		});
		settle();
		assertFalse(again.findViewById(R.id.id_tv_demo_data).isShown());
		again.findViewById(R.id.id_report).performClick();
		start(DataReportActivity.class, nextStarted(again));
		settle();
		// Opening the report leaves the parent logged in.
		assertTrue(AppContext.getInstance().isLogin());
	}
}
