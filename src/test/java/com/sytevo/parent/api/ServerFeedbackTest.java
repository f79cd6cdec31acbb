/*
 * Tests the feedback a failed server call gives, seen on the usage report screen. openReport waits
 * for the expected toast, then checks that the loading dialog has closed. The three tests cover a
 * missing network (with the screen falling back to its offline data), an error message from the
 * server (shown unchanged, without logging the user out) and a stopped server.
 */
package com.sytevo.parent.api;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.report.DataReportActivity;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.widget.MyProgressDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback every server call gives (BaseRunnable), seen on the usage report. */
public class ServerFeedbackTest extends AppTestCase {

	private DataReportActivity report;

	/**
	 * After the failure toast, the last dialog must be the loading dialog, and it must be closed.
	 */
	private void openReport(final String toast) throws Exception {
		report = start(DataReportActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.showedToast(toast);
			}
		});
		settle();
		Dialog loading = latestDialog();
		assertTrue(loading instanceof MyProgressDialog);
		assertFalse(loading.isShowing());
	}

	private void selectOwnDevice() throws Exception {
		parentWithDevice("13900000001", "小红", "小红的平板");
		selectDevice("小红的平板");
	}

	@Test
	public void withoutNetworkTheToastShowsAndTheScreenUsesItsOfflineData() throws Exception {
		// A hand-built child device, with the demo flag on, is what the report falls back to when
		// the network is off; that data has five time entries.
		ConstantValue.KmEquip_Child = new com.sytevo.parent.beans.TKmEquipmentDetails(
				new com.sytevo.kmservice.TKmEquipment(3001, 2001, "小明的手机", 0));
		ConstantValue.DemoData = true;
		Shadows.shadowOf((ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		openReport(AppContext.getInstance().getString(R.string.network_not_connected));
		assertEquals(5, ConstantValue.timeStatisticList.size());
	}

	@Test
	public void aServerMessageIsShownAsIs() throws Exception {
		selectOwnDevice();
		// Deleting the selected child on the server makes the report call fail with the server's
		// own message, and the user must stay logged in afterwards.
		server.service.delChild(AppContext.getInstance().getSignUser(true), ConstantValue.KmEquip_Child.getChildId());
		openReport("没有这个孩子");
		assertTrue(AppContext.getInstance().isLogin());
	}

	@Test
	public void aServerThatIsDownGivesTheTrafficJamToast() throws Exception {
		selectOwnDevice();
		server.stop();
		openReport("堵车，请稍后再试");
	}
}
