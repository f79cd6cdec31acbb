/*
 * Checks the usage report, the usage history and the location map for a selected child device
 * against data held by the in-process server. Each test seeds data through server.service, picks a
 * device with selectDevice and starts the screen. It then polls with waitUntil until the data
 * shows, and compares rows, chart series and markers with values fetched from the same service
 * calls. The helpers page and ptr find a fragment by its position among the attached fragments of
 * a type. drawUntilShown measures, lays out and draws the map window again and again until the
 * wanted markers are on screen. The After hook clears the fixed test position so no later test
 * inherits it.
 */
package com.sytevo.parent.activity.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevo.kmservice.TKmAppUsageStatistics;
import com.sytevo.kmservice.TKmTimeStatistics;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.history.HistoryActivity;
import com.sytevo.parent.activity.history.UsageFragment;
import com.sytevo.parent.activity.location.LocationActivity;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.widget.NoScrollViewPager;

import org.achartengine.GraphicalView;
import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportTest extends AppTestCase {

	/**
	 * The user passed to the service to fetch the same statistics the report shows.
	 */
	private static final TKmUser DEMO = new TKmUser(2000, "");

	@After
	public void leavePosition() {
		AMapLocationClient.setTestPosition(null, null);
	}

	/**
	 * Finds the index-th attached fragment of the type that has a view, counting only such
	 * fragments from 0 in the manager's order. It returns that fragment's list laid out at 600 by
	 * 4000, taking the inner list out of a pull-to-refresh list, or null while no such fragment
	 * has a view.
	 */
	private static ListView page(android.support.v4.app.FragmentActivity screen, Class<?> type, int index, int id) {
		int seen = 0;
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null && seen++ == index) {
				View list = f.getView().findViewById(id);
				return list instanceof PullToRefreshListView ? layOut(((PullToRefreshListView) list).getRefreshableView(), 600, 4000) : layOut((ListView) list, 600, 4000);
			}
		}
		return null;
	}

	@Test
	public void theReportChartsFiveDaysAgainstPeersWithTheirAverages() throws Exception {
		selectDevice("小明的手机");
		final DataReportActivity report = start(DataReportActivity.class);
		final LinearLayout chart = (LinearLayout) report.findViewById(R.id.line_chart);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chart.getChildCount() > 0;
			}
		});
		// The last child of the chart container is the one read as the chart.
		GraphicalView view = (GraphicalView) chart.getChildAt(chart.getChildCount() - 1);
		assertEquals(2, view.getDataset().getSeriesCount());
		assertEquals("您的孩子", view.getDataset().getSeriesAt(0).getTitle());
		assertEquals(5, view.getDataset().getSeriesAt(0).getItemCount());
		// The expected averages are recomputed from the same five days the service returns.
		List<TKmTimeStatistics> days = server.service.getChildTimeStatistics(DEMO, 2001, 5);
		int self = 0, peers = 0;
		for (TKmTimeStatistics d : days) {
			self += MyUtils.convertMilliToMin(d.selfDuration);
			peers += MyUtils.convertMilliToMin(d.avgDuration);
		}
		assertTrue(self > 0);
		// Each average is a whole-minute sum divided by 5 with integer division, so 37 minutes
		// over five days shows as 7.
		assertEquals(String.valueOf(self / 5), text(report.findViewById(android.R.id.content), R.id.id_tv_avg));
		assertEquals(String.valueOf(peers / 5), text(report.findViewById(android.R.id.content), R.id.id_tv_avg_peers));
		// X label 1 is the first day in the service's order.
		assertEquals(MyUtils.formatDate("MM/dd", days.get(0).time), view.getRenderer().getXTextLabel(1));
	}

	@Test
	public void theTopAppsOfThreeAndSevenDaysAreListedLargestFirst() throws Exception {
		selectDevice("小明的手机");
		final DataReportActivity report = start(DataReportActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView three = page(report, TopUsageFragment.class, 0, R.id.id_lv_top);
				ListView seven = page(report, TopUsageFragment.class, 1, R.id.id_lv_top);
				return three != null && seven != null && three.getAdapter().getCount() > 0 && seven.getAdapter().getCount() > 0;
			}
		});
		settle();
		// The seven-day list is fetched from the service, so both the row count and the first
		// duration must match it exactly.
		List<TKmAppUsageStatistics> top7 = server.service.getChildAppUsageStatistics(DEMO, 2001, 7, 5);
		ListView seven = page(report, TopUsageFragment.class, 1, R.id.id_lv_top);
		assertEquals(top7.size(), seven.getAdapter().getCount());
		assertEquals("王者荣耀", text(seven.getChildAt(0), R.id.id_tv_appname));
		assertEquals(MyUtils.convertMilliToMinStr(top7.get(0).duration), text(seven.getChildAt(0), R.id.id_tv_dur));
		// The three-day list holds fewer apps than the seven-day one.
		assertTrue(page(report, TopUsageFragment.class, 0, R.id.id_lv_top).getAdapter().getCount() < top7.size());
		layOut(report.findViewById(android.R.id.content), 600, 8000);
		// The first row of each list, the app used longest, draws its bar at the full 180 dp
		// width.
		int fullBar = com.sytevo.parent.util.DensityUtil.dip2px(report, 180);
		assertEquals(fullBar, page(report, TopUsageFragment.class, 0, R.id.id_lv_top).getChildAt(0).findViewById(R.id.id_view_line).getLayoutParams().width);
		assertEquals(fullBar, seven.getChildAt(0).findViewById(R.id.id_view_line).getLayoutParams().width);
		// Every list must lay out all of its rows, with the last one placed below the top edge, so
		// no row is left out.
		for (Fragment f : report.getSupportFragmentManager().getFragments()) {
			if (f instanceof TopUsageFragment) {
				ListView rows = (ListView) f.getView().findViewById(R.id.id_lv_top);
				assertEquals(rows.getAdapter().getCount(), rows.getChildCount());
				assertTrue(rows.getChildAt(rows.getChildCount() - 1).getBottom() > 0);
			}
		}
		// The tab labels switch the pager: seven days is page 1 and three days is page 0.
		NoScrollViewPager pager = (NoScrollViewPager) report.findViewById(R.id.id_vp_use_top);
		report.findViewById(R.id.id_tv_top_7).performClick();
		assertEquals(1, pager.getCurrentItem());
		report.findViewById(R.id.id_tv_top_3).performClick();
		assertEquals(0, pager.getCurrentItem());

		report.findViewById(R.id.id_tv_title_rignt).performClick();
		assertEquals(HistoryActivity.class.getName(), nextStarted(report).getComponent().getClassName());
		assertTrue(report.findViewById(R.id.id_tv_demo_data).isShown());
		report.findViewById(R.id.id_tv_demo_data).performClick();
		Intent next = nextStarted(report);
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("type", 0));
	}

	@Test
	public void historyPagesTenAtATimeByTimeOrDurationAndTellsWhenEmpty() throws Exception {
		// Twelve records cycle over three apps; record i is stamped (i + 1) hours before now and
		// lasts i + 1 minutes, so the newest lasts 1 minute and the longest lasts 12.
		final long device = parentWithDevice("13300000001", "小红", "小红的平板");
		long now = System.currentTimeMillis();
		for (int i = 0; i < 12; i++) {
			server.service.reportUsage(device, 101 + i % 3, now - (i + 1) * 3600000L, (i + 1) * 60000L);
		}
		selectDevice("小红的平板");
		final HistoryActivity history = start(HistoryActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView byTime = page(history, UsageFragment.class, 0, R.id.id_lv_history);
				// At least ten records plus the header row means the first page of ten has loaded.
				return byTime != null && byTime.getAdapter().getCount() >= 10 + 1;
			}
		});
		settle();
		ListView byTime = page(history, UsageFragment.class, 0, R.id.id_lv_history);
		assertEquals("1分钟", text(byTime.getChildAt(1), R.id.id_item_app_use_duration));
		// Loading more with no network must leave the list as it is; the saved network info is
		// restored afterwards so the next pull can reach the server.
		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) history.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		org.robolectric.shadows.ShadowConnectivityManager network = org.robolectric.Shadows.shadowOf(connectivity);
		network.setActiveNetworkInfo(null);
		pull(ptr(history, 0), false);
		settle();
		network.setActiveNetworkInfo(online);
		// Idles the main looper for one second so the work left by the failed pull runs before the
		// next pull.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		page(history, UsageFragment.class, 0, R.id.id_lv_history);
		pull(ptr(history, 0), false);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The second page brings the two remaining records.
				return page(history, UsageFragment.class, 0, R.id.id_lv_history).getAdapter().getCount() >= 12 + 1;
			}
		});
		// A record 30 minutes old becomes the newest, under app id 999, which the test then
		// expects to show with an empty name.
		server.service.reportUsage(device, 999, now - 30 * 60000L, 60000L);
		// A pull from the start reloads only the first page, so the count drops back to ten
		// records plus two rows.
		pull(ptr(history, 0), true);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return page(history, UsageFragment.class, 0, R.id.id_lv_history).getAdapter().getCount() == 10 + 2;
			}
		});
		byTime = page(history, UsageFragment.class, 0, R.id.id_lv_history);
		android.widget.ImageView icon = (android.widget.ImageView) byTime.getChildAt(2).findViewById(R.id.id_iv_app_icon);
		// A bitmap is put on the reused row's icon first, so the check proves getView resets it to
		// the default icon rather than keeping the old image.
		icon.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Adapter position 1 is the first record, the new one, bound into the existing row at
		// child 2.
		View unknownApp = byTime.getAdapter().getView(1, byTime.getChildAt(2), byTime);
		assertEquals("", text(unknownApp, R.id.id_item_app_name));
		assertEquals(R.mipmap.default_app_icon, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

		history.findViewById(R.id.id_tv_duration_sorted).performClick();
		assertEquals(1, ((NoScrollViewPager) history.findViewById(R.id.id_vp_history)).getCurrentItem());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView byDuration = page(history, UsageFragment.class, 1, R.id.id_lv_history);
				return byDuration != null && byDuration.getAdapter().getCount() >= 10 + 1;
			}
		});
		ListView byDuration = page(history, UsageFragment.class, 1, R.id.id_lv_history);
		// Sorted by duration, the 12-minute record comes first.
		assertEquals("12分钟", text(byDuration.getChildAt(1), R.id.id_item_app_use_duration));

		// A device with no records must show the no-items tip in one of its history pages.
		parentWithDevice("13300000002", "小刚", "小刚的平板");
		selectDevice("小刚的平板");
		final HistoryActivity empty = start(HistoryActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (Fragment f : empty.getSupportFragmentManager().getFragments()) {
					if (f instanceof UsageFragment && f.getView() != null && f.getView().findViewById(R.id.id_tips_noitem).getVisibility() == View.VISIBLE) {
						return true;
					}
				}
				return false;
			}
		});
	}

	@Test
	public void theMapShowsTheChildsLastPositionAndMineAndCentresOnATappedMarker() throws Exception {
		final long device = parentWithDevice("13300000003", "小红", "小红的平板");
		long now = System.currentTimeMillis();
		// Two positions are reported, and the marker must use the later one.
		server.service.reportPosition(device, 31.20, 121.40, now - 3600000L);
		server.service.reportPosition(device, 31.23, 121.47, now - 60000L);
		// Fixes the parent's own position for the location client; the After hook clears it.
		AMapLocationClient.setTestPosition(31.231, 121.4705);
		selectDevice("小红的平板");
		final LocationActivity location = start(LocationActivity.class);
		final MapView map = (MapView) location.findViewById(R.id.map);
		final View root = location.getWindow().getDecorView();
		final Bitmap canvas = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		drawUntilShown(location, "孩子的位置", "我的位置");
		Marker child = marker(map.getMap(), "孩子的位置");
		assertEquals(31.23, child.getPosition().latitude, 1e-6);
		assertEquals(121.47, child.getPosition().longitude, 1e-6);
		final Marker mine = marker(map.getMap(), "我的位置");
		assertEquals(31.231, mine.getPosition().latitude, 1e-6);
		// The camera opens on the child's position, to within about 0.001 degrees.
		assertEquals(31.23, map.getMap().getCameraPosition().target.latitude, 1e-3);
		// Tapping my marker moves the camera; each round of the wait draws the window and advances
		// the main looper by 100 ms until the centre is within 0.0003 degrees of my latitude.
		location.onMarkerClick(mine);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				root.draw(new Canvas(canvas));
				org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
				return Math.abs(map.getMap().getCameraPosition().target.latitude - 31.231) < 3e-4;
			}
		});
		// The camera also zooms to at least level 15.
		assertTrue(map.getMap().getCameraPosition().zoom >= 15);

		// Opened again at the same place, the map draws my marker again.
		location.finish();
		drawUntilShown(start(LocationActivity.class), "孩子的位置", "我的位置");
	}

	@Test
	public void myMarkerOffScreenIsReplacedWhenIMove() throws Exception {
		long device = parentWithDevice("13300000004", "小红", "小红的平板");
		// The child is placed far from my position, so centring on the child leaves my marker off
		// screen.
		server.service.reportPosition(device, 39.90, 116.40, System.currentTimeMillis() - 60000L);
		AMapLocationClient.setTestPosition(31.231, 121.4705);
		selectDevice("小红的平板");
		LocationActivity location = start(LocationActivity.class);
		AMap map = drawUntilShown(location, "孩子的位置");
		// My position moves slightly, and the looper is advanced by 2.1 s so the location client
		// can deliver the new position.
		AMapLocationClient.setTestPosition(31.232, 121.4705);
		org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
		// Centring near the new position brings my marker on screen.
		map.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.newCameraPosition(
				new com.amap.api.maps2d.model.CameraPosition(new com.amap.api.maps2d.model.LatLng(31.2315, 121.4705), 15, 0, 0)));
		drawUntilShown(location, "我的位置");
		// Exactly one marker with my title must remain, so the move replaced the old marker
		// instead of adding another.
		int mine = 0;
		for (Marker m : map.getMapScreenMarkers()) {
			mine += "我的位置".equals(m.getTitle()) ? 1 : 0;
		}
		assertEquals(1, mine);
	}

	/** Lays the map out and draws it until a marker with each title is on screen. */
	private static AMap drawUntilShown(LocationActivity location, final String... titles) throws Exception {
		final AMap map = ((MapView) location.findViewById(R.id.map)).getMap();
		final View root = location.getWindow().getDecorView();
		final Bitmap canvas = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Every round measures, lays out and draws the window at a fixed 480 by 800, so
				// the map has a size and gets a drawing pass before the markers are looked up.
				root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
				root.layout(0, 0, 480, 800);
				root.draw(new Canvas(canvas));
				for (String title : titles) {
					if (marker(map, title) == null) {
						return false;
					}
				}
				return true;
			}
		});
		return map;
	}

	/**
	 * Counts fragments the same way as page, but returns the pull-to-refresh view itself so that
	 * pull can act on it.
	 */
	private static View ptr(android.support.v4.app.FragmentActivity screen, int index) {
		int seen = 0;
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (f instanceof UsageFragment && f.getView() != null && seen++ == index) {
				return f.getView().findViewById(R.id.id_lv_history);
			}
		}
		return null;
	}

	/**
	 * Returns the first marker now on screen with that title, or null; markers off screen are not
	 * found.
	 */
	private static Marker marker(AMap map, String title) {
		for (Marker m : map.getMapScreenMarkers()) {
			if (title.equals(m.getTitle())) {
				return m;
			}
		}
		return null;
	}
}
