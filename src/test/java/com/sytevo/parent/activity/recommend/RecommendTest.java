/*
 * Drives the recommendation tab and the news tab of the main screen through Robolectric, checking
 * what each list shows and which screen a click starts. Each test starts the main activity through
 * openRecommendations or openNews and waits for the shown data with waitUntil or waitForRows. It
 * then reads the next started intent and, where needed, builds that activity from the intent to
 * test it in turn. The field index holds the current main activity, which page and started read,
 * so one of the open helpers must run first. Counts for the pull-to-refresh lists include two rows
 * around the data, while grid counts include none.
 */
package com.sytevo.parent.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.AppTestCase;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.CustomViewPager;
import com.sytevo.parent.activity.CustomWebViewActivity;
import com.sytevo.parent.activity.IndexActivity;
import com.sytevo.parent.activity.edu.EduFragment;
import com.sytevo.parent.constant.ConstantValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendTest extends AppTestCase {

	/**
	 * Set by openRecommendations and openNews; page and started need it set before they are
	 * called.
	 */
	private IndexActivity index;

	/**
	 * Returns the view of the first attached fragment of the given type that has one, or null
	 * while none has been created, so callers poll it rather than assume it exists.
	 */
	private View page(Class<?> type) {
		for (Fragment f : index.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null) {
				return f.getView();
			}
		}
		return null;
	}

	/**
	 * The content arrives after the tab opens, so the wait keys on the first item's name matching
	 * the expected text rather than on the fragment existing; once it returns, every item can be
	 * read without further waits.
	 */
	private View openRecommendations() throws Exception {
		index = start(IndexActivity.class);
		settle();
		index.findViewById(R.id.tab_03_layout).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View page = page(RecomFragment.class);
				return page != null && "口算练习".equals(text(page.findViewById(R.id.item11), R.id.name));
			}
		});
		return page(RecomFragment.class);
	}

	/**
	 * Waits until the adapter reports exactly rows entries, header and footer rows included, then
	 * runs pending work and lays the list out at 600 by 8000 so every row exists as a child and
	 * can be read or clicked by position.
	 */
	private static void waitForRows(final AbsListView list, final int rows) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		settle();
		layOut(list, 600, 8000);
	}

	/**
	 * Checks that the last started intent opens the in-app browser with the given title, and
	 * returns its link extra for the caller to compare.
	 */
	private String started(View from, String title) {
		Intent next = nextStarted(index);
		assertEquals(CustomWebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(title, next.getStringExtra("title"));
		return next.getStringExtra("link");
	}

	@Test
	public void theRecommendationPageShowsAppsInstitutionsAndOpensThem() throws Exception {
		View page = openRecommendations();
		assertEquals("英语绘本", text(page.findViewById(R.id.item12), R.id.name));
		assertEquals("阳光美术", text(page.findViewById(R.id.item21), R.id.name));
		// The second institution carries two tags, and the second tag view is the one checked.
		LinearLayout tags = (LinearLayout) page.findViewById(R.id.item22).findViewById(R.id.ll_tag);
		assertEquals(2, tags.getChildCount());
		assertEquals("机器人", ((TextView) tags.getChildAt(1)).getText().toString());
		page.findViewById(R.id.item12).performClick();
		assertEquals("http://static.example/apps/a2.html", started(page, "适龄应用"));
		page.findViewById(R.id.item22).performClick();
		assertEquals("http://static.example/train/t2.html", started(page, "教育机构"));
	}

	@Test
	public void allRecommendedAppsComeTenAtATimeAndOpen() throws Exception {
		View page = openRecommendations();
		page.findViewById(R.id.naviShowAll1).performClick();
		Intent all = nextStarted(index);
		assertEquals(2, all.getLongExtra("productclassid", 0));
		assertTrue(all.getBooleanExtra("isRecomApp", false));
		// The list screen is built from the captured intent, so it sees the same extras the tab
		// passed.
		RecomAppOrTrainActivity apps = Robolectric.buildActivity(RecomAppOrTrainActivity.class, all).setup().get();
		assertEquals("推荐应用", text(apps.findViewById(android.R.id.content), R.id.id_tv_title));
		PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) apps.findViewById(R.id.listView);
		ListView list = (ListView) ptr.getRefreshableView();
		// Twelve apps in all: the first page holds ten, counted as 10 + 2 because the list adapter
		// adds two rows around the data.
		waitForRows(list, 10 + 2);
		// false pulls from the end, which loads the next page; the two remaining apps bring the
		// count to 12 + 2.
		pull(ptr, false);
		waitForRows(list, 12 + 2);
		// Child 0 is the header row, so child 1 is the first app.
		assertEquals("上线时间：2026-01-10", text(list.getChildAt(1), R.id.date));
		list.getChildAt(1).performClick();
		Intent open = nextStarted(apps);
		assertEquals("应用下载", open.getStringExtra("title"));
		assertEquals("http://static.example/apps/a1.html", open.getStringExtra("link"));
		// A further pull at the end with every app loaded must neither add rows nor repeat the
		// last page.
		pull(ptr, false);
		settle();
		assertEquals(12 + 2, list.getAdapter().getCount());

		page.findViewById(R.id.naviShowAll2).performClick();
		Intent train = nextStarted(index);
		assertEquals(3, train.getLongExtra("productclassid", 0));
		RecomAppOrTrainActivity institutions = Robolectric.buildActivity(RecomAppOrTrainActivity.class, train).setup().get();
		assertEquals("培训机构推荐", text(institutions.findViewById(android.R.id.content), R.id.id_tv_title));
		ListView rows = (ListView) ((PullToRefreshBase<?>) institutions.findViewById(R.id.listView)).getRefreshableView();
		// Two institutions plus the two extra rows; child 2 is therefore the second institution.
		waitForRows(rows, 2 + 2);
		rows.getChildAt(2).performClick();
		assertEquals("教育机构", nextStarted(institutions).getStringExtra("title"));
	}

	@Test
	public void productZonesTheBannerAndAllProductsOpenAsAGrid() throws Exception {
		View page = openRecommendations();
		page.findViewById(R.id.naviShowAll3).performClick();
		Intent all = nextStarted(index);
		assertEquals("适龄产品", all.getStringExtra("title"));
		RecomCommonActivity grid = Robolectric.buildActivity(RecomCommonActivity.class, all).setup().get();
		android.widget.GridView cells = (android.widget.GridView) ((PullToRefreshBase<?>) grid.findViewById(R.id.gridView)).getRefreshableView();
		// The grid has no extra rows, so 4 is the product count itself.
		waitForRows(cells, 4);
		assertEquals("暑期精选", text(cells.getChildAt(0), R.id.name));
		assertTrue(text(cells.getChildAt(1), R.id.price).contains("399"));
		cells.getChildAt(1).performClick();
		Intent open = nextStarted(grid);
		assertEquals("适龄产品", open.getStringExtra("title"));
		assertEquals("http://static.example/shop/b1.html", open.getStringExtra("link"));

		page.findViewById(R.id.prodImg1).performClick();
		Intent zone = nextStarted(index);
		assertEquals("品牌必抢区", zone.getStringExtra("title"));
		assertEquals(4, zone.getLongExtra("productclassid", 0));
		page.findViewById(R.id.topImg).performClick();
		Intent banner = nextStarted(index);
		assertEquals("精品推荐", banner.getStringExtra("title"));
		RecomCommonActivity bannerGrid = Robolectric.buildActivity(RecomCommonActivity.class, banner).setup().get();
		// The banner opens the same grid screen, here with a single product.
		waitForRows((AbsListView) ((PullToRefreshBase<?>) bannerGrid.findViewById(R.id.gridView)).getRefreshableView(), 1);

		// A zone of twelve comes as a page of ten and a short page, each once.
		RecomCommonActivity twelve = Robolectric.buildActivity(RecomCommonActivity.class,
				new Intent(index, RecomCommonActivity.class).putExtra("productclassid", 2L)).setup().get();
		PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) twelve.findViewById(R.id.gridView);
		AbsListView products = (AbsListView) ptr.getRefreshableView();
		waitForRows(products, 10);
		pull(ptr, false);
		waitForRows(products, 12);
		pull(ptr, false);
		settle();
		assertEquals(12, products.getAdapter().getCount());
	}

	@Test
	public void theInAppBrowserShowsThePageAndItsBackButtonCloses() {
		// Started straight from an intent, so the browser is tested apart from the lists that
		// normally open it.
		Intent intent = new Intent(AppContext.getInstance(), CustomWebViewActivity.class)
				.putExtra("link", "http://static.example/apps/a1.html").putExtra("title", "适龄应用");
		CustomWebViewActivity web = start(CustomWebViewActivity.class, intent);
		assertEquals("适龄应用", text(web.findViewById(android.R.id.content), R.id.id_tv_title));
		// The shadow web view records the last URL loaded, which shows that the link extra reaches
		// the page unchanged.
		assertEquals("http://static.example/apps/a1.html",
				Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		web.findViewById(R.id.id_btn_back).performClick();
		assertTrue(web.isFinishing());
	}

	/**
	 * Unlike openRecommendations this does not wait for data: it switches the pager to page 1,
	 * settles and returns the news fragment's view, which is null if that page has no view yet.
	 */
	private View openNews() throws Exception {
		index = start(IndexActivity.class);
		settle();
		((CustomViewPager) index.findViewById(R.id.viewpager)).setCurrentItem(1);
		settle();
		return page(EduFragment.class);
	}

	/**
	 * Looks the list up again and lays it out on every call, so rows added since the last call
	 * exist as children before they are read.
	 */
	private ListView news(View page) {
		ListView list = (ListView) ((PullToRefreshBase<?>) page.findViewById(R.id.listView)).getRefreshableView();
		layOut(list, 600, 8000);
		return list;
	}

	@Test
	public void theNewsListLoadsOpensAnArticleAndIsKeptForOfflineUse() throws Exception {
		final View page = openNews();
		// Two articles plus the two extra rows.
		waitForRows(news(page), 2 + 2);
		assertEquals("如何培养孩子的阅读习惯", text(news(page).getChildAt(1), R.id.name));
		assertEquals("2026-12-01", text(news(page).getChildAt(1), R.id.date));
		news(page).getChildAt(2).performClick();
		Intent open = nextStarted(index);
		assertEquals(CustomWebViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://static.example/edu/rest.html", open.getStringExtra("link"));
		// The loaded list is also written to the app cache under this key, and the offline part
		// below reads it back.
		assertEquals(2, ((List<?>) AppContext.getInstance().readObject("KEY_EDU_LIST")).size());

		// A reload (the tip's click loads as a pull does) replaces the shown list on the main thread only.
		java.io.File feed = java.io.File.createTempFile("edu", ".xml");
		java.nio.file.Files.write(feed.toPath(), ("<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><item>"
				+ "<title>新学期</title><link>http://static.example/edu/new.html</link><dc:date>2026-12-15T08:00:00</dc:date>"
				+ "<description>&lt;p&gt;开学了&lt;/p&gt;&lt;img src=\"http://static.example/edu/new.png\"&gt;</description>"
				+ "</item></channel></rss>").getBytes("UTF-8"));
		ConstantValue.EDU_FEED_URL = feed.toURI().toString();
		page.findViewById(R.id.netErrorTip).performClick();
		// Polls up to 400 times at 20 ms, about eight seconds, for the background load to write
		// the one-item list to the cache.
		for (int i = 0; i < 400 && ((List<?>) AppContext.getInstance().readObject("KEY_EDU_LIST")).size() != 1; i++) {
			Thread.sleep(20);
		}
		// The pause gives any stray update from the loading thread time to land; the shown list
		// must still hold its two old articles, since only the main looper, run by waitForRows,
		// may replace it.
		Thread.sleep(200);
		assertEquals(2 + 2, news(page).getAdapter().getCount());
		waitForRows(news(page), 1 + 2);
		// The image address is taken from the escaped img tag inside the item's description.
		assertEquals("http://static.example/edu/new.png",
				((com.sytevo.parent.beans.RssEduItem) ((List<?>) AppContext.getInstance().readObject("KEY_EDU_LIST")).get(0)).getImgUrl());

		// With no active network the page must fall back to the cached one-item list.
		Shadows.shadowOf((ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		View offline = openNews();
		waitForRows(news(offline), 1 + 2);
		CustomViewPager pager = (CustomViewPager) index.findViewById(R.id.viewpager);
		// Leaving the news page and coming back must keep the cached list rather than clear it.
		pager.setCurrentItem(0);
		settle();
		pager.setCurrentItem(1);
		settle();
		assertEquals(1 + 2, news(offline).getAdapter().getCount());
		// true pulls from the start, which is a refresh; without a network it ends in the
		// not-connected toast.
		pull(offline.findViewById(R.id.listView), true);
		assertEquals(index.getString(R.string.network_not_connected), lastToast());
	}

	@Test
	public void withoutNewsOrNetworkTheTipsShow() throws Exception {
		// An empty feed yields no articles, so the empty tip should show with its refresh prompt.
		ConstantValue.EDU_FEED_URL = getClass().getResource("/standin/feed/empty.xml").toString();
		final View page = openNews();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return page.findViewById(R.id.netErrorTip).isShown();
			}
		});
		assertEquals("暂时没有相关资讯，请点击屏幕刷新~", text(page, R.id.netErrorTip));

		// A feed that cannot be read ends the pull with the network error.
		ConstantValue.EDU_FEED_URL = "file:/nonexistent/edu.xml";
		final PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) page.findViewById(R.id.listView);
		pull(ptr, true);
		// The refresh is still running right after the pull, so the failure is reported later by
		// the load rather than at once.
		assertTrue(ptr.isRefreshing());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !ptr.isRefreshing();
			}
		});
		assertEquals(index.getString(R.string.network_not_connected), lastToast());

		Shadows.shadowOf((ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// Opened with no network, the page shows the tip at once, with no wait needed.
		View offline = openNews();
		assertTrue(offline.findViewById(R.id.netErrorTip).isShown());
	}
}
