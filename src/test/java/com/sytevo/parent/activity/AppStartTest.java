/*
 * Checks the launch flow over two starts within one test. The first launch starts the guide after
 * a one-second delay and writes kmp_firstuse as false into the kmp_data preferences. The guide
 * then leads to IndexActivity. The second launch finds that flag and goes straight to
 * IndexActivity, so the halves depend on each other and must stay in this order.
 */
package com.sytevo.parent.activity;

import android.content.Intent;

import com.sytevo.parent.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

	@Test
	public void firstStartShowsTheGuideOnceThenTheMainScreen() {
		AppStart splash = start(AppStart.class);
		// Nothing has started before the looper clock moves, which shows the hand-over is delayed
		// rather than immediate.
		assertNull(nextStarted(splash));
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		Intent guide = nextStarted(splash);
		assertEquals(LeadInActivity.class.getName(), guide.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(splash.getSharedPreferences("kmp_data", 0).getBoolean("kmp_firstuse", true));
		LeadInActivity lead = start(LeadInActivity.class, guide);
		// The next button is hidden on the first guide page and is clicked only after paging to
		// index 2.
		assertFalse(lead.findViewById(com.sytevo.parent.R.id.btn_next).isShown());
		((android.support.v4.view.ViewPager) lead.findViewById(com.sytevo.parent.R.id.id_vp_lead_in_view)).setCurrentItem(2);
		lead.findViewById(com.sytevo.parent.R.id.btn_next).performClick();
		assertEquals(IndexActivity.class.getName(), nextStarted(lead).getComponent().getClassName());

		AppStart again = start(AppStart.class);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(IndexActivity.class.getName(), nextStarted(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
