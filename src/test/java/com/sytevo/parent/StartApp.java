/*
 * Runs a first launch from start to finish and prints what the main screen shows. The splash is
 * given one second of looper time, and the guide it starts is moved to its last page and
 * confirmed. The IndexActivity that follows is awaited until its device name is filled. Each
 * activity is built from the intent that the one before it started, so the steps must run in this
 * order.
 */
package com.sytevo.parent;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sytevo.parent.activity.AppStart;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.LeadInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The start of the app (README): the stand-in server runs, AppStart is launched as on a first
 * start, the guide is swiped through, and the main screen prints what it shows.
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
		// Advancing the main looper by one second releases the splash screen's delayed start of
		// the next activity.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		LeadInActivity guide = Robolectric.buildActivity(LeadInActivity.class, next).setup().get();
		System.out.println("== " + guide.getClass().getSimpleName() + ": guide pages");
		ViewPager pager = (ViewPager) guide.findViewById(R.id.id_vp_lead_in_view);
		// Moves to page index 2 before clicking, because AppStartTest shows the next button hidden
		// on the first page.
		pager.setCurrentItem(2);
		guide.findViewById(R.id.btn_next).performClick();
		final IndexActivity main = Robolectric.buildActivity(IndexActivity.class,
				Shadows.shadowOf(guide).getNextStartedActivity()).setup().get();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((TextView) main.findViewById(R.id.id_tv_devname)).getText().length() > 0;
			}
		});
		// Once the device name appears, settle lets the remaining posted results fill the screen
		// before its texts are printed.
		settle();
		System.out.println("== " + main.getClass().getSimpleName());
		for (String text : texts(main.getWindow().getDecorView())) {
			System.out.println(text);
		}
	}
}
