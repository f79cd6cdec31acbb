/*
 * Shows a child's usage report: a line chart of the child's daily duration against the peer
 * average over the last RECENT_DAY days, and a pager with two top-app lists, one for 3 days and
 * one for 7 days. onCreate builds the title bar and then calls initView, which starts updateChart.
 * updateChart's background work stores the fetched list in the static
 * ConstantValue.timeStatisticList and posts message 0 to mHandler. mHandler then calls showChart,
 * which reads that same static list through getDataSetMine and getRendererMine. The tab labels and
 * the pager are kept in step through resetBtn, which both tab clicks and page changes call.
 */
package com.sytevo.parent.activity.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmTimeStatistics;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragmentActivity;
import com.sytevo.parent.activity.history.HistoryActivity;
import com.sytevo.parent.adapter.FraViewPagerAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

// 报表页面
public class DataReportActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
	ImageButton mBtnBack; //返回
	TextView mBtnRight; //右键：历史

	PullToRefreshScrollView mScrollView;

	ListView mLvUsemore;// 底部列表

	/**
	 * TOP_3 and TOP_7 serve as the day counts given to the two fragments and as the tab ids for
	 * resetBtn. TOP_N is how many apps each list asks for.
	 */
	public final static int TOP_3 = 3;
	public final static int TOP_7 = 7;
	public final static int TOP_N = 5;
	/**
	 * The days to request, the number of placeholder days built when offline, and the divisor for
	 * both averages and both Y-axis margins.
	 */
	private static final int RECENT_DAY = 5;// 最近天数

	// Top3和Top7 viewpager相关控件
	View mLayoutsorted; // 切换按钮的背景
	TextView mTvBtntop3; // left tv
	TextView mTvBtntop7; // right tv
	List<Fragment> mFragments;
	NoScrollViewPager mViewPager;
	FraViewPagerAdapter mPagerAdapter;
	
	TopUsageFragment mFragmentTopThree;
	TopUsageFragment mFragmentTopSeven;

	LinearLayout chart;// 折线图表展示的layout
	TextView mTvavg_peers;// 平均值:同龄汇总情况
	TextView mTvavg_self;// 平均值:当前用户
	/**
	 * Whole minutes, set by getDataSetMine. They stay at 0 when the list is empty.
	 */
	int avg_self = 0;
	int avg_peers = 0;

	GraphicalView chartView;// 折线图
	/**
	 * onPageSelected sets this to the page index, but resetBtn then overwrites it with TOP_3 or
	 * TOP_7. After any tab change it holds 3 or 7.
	 */
	int mIntCurrFrag = 0;
	/**
	 * Raw millisecond extremes across both series, set by getDataSetMine and read by
	 * getRendererMine. When the list is empty they keep their previous values.
	 */
	long maxY = 0;
	long minY = 0;

	TextView mTvDemodata;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data_report);
		initTitleBar();
		initView();
		initTopView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked in onResume, so the banner text follows the login state each time the user
		// returns. Tapping the banner reaches the id_tv_demo_data case in onClick.
		if (ConstantValue.DemoData) {
			if(AppContext.getInstance().isLogin()){
				mTvDemodata.setText(R.string.tips_demo_data);
			} else {
				mTvDemodata.setText(R.string.tips_demo_data_login);
			}
			mTvDemodata.setVisibility(View.VISIBLE);
		} else {
			mTvDemodata.setVisibility(View.GONE);
		}
	}

	private void initTitleBar() {
		mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
		mBtnRight = (TextView) findViewById(R.id.id_tv_title_rignt);
		mBtnRight.setText(R.string.title_histiory);

		mBtnBack.setVisibility(View.VISIBLE);
		mBtnRight.setVisibility(View.VISIBLE);

		mBtnBack.setOnClickListener(this);
		mBtnRight.setOnClickListener(this);

		TextView mTitle = (TextView) findViewById(R.id.id_tv_title);
		mTitle.setText(R.string.title_data_report);
	}

	private void initView() {
		mScrollView = (PullToRefreshScrollView) findViewById(R.id.id_scrollview_data_report);
		// Pulling is disabled, so onRefresh only ends a refresh state and never reloads anything.
		mScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		mScrollView.setOnRefreshListener(this);
		chart = (LinearLayout) findViewById(R.id.line_chart);
		mTvDemodata = (TextView)findViewById(R.id.id_tv_demo_data);
		mTvDemodata.setOnClickListener(this);
		// The chart load starts before initTopView has built the pager. The chart itself is drawn
		// later, when mHandler receives message 0.
		updateChart();
	}

	private void initTopView() {
		mFragments = new ArrayList<Fragment>();
		// The order in which the fragments are added makes page 0 the 3-day list and page 1 the
		// 7-day list. onPageSelected and onClick both depend on that mapping.
		mFragmentTopThree = TopUsageFragment.newInstance(TOP_3);
		mFragmentTopSeven = TopUsageFragment.newInstance(TOP_7);
		mFragments.add(mFragmentTopThree);
		mFragments.add(mFragmentTopSeven);
		
		mLayoutsorted = (View) findViewById(R.id.id_layout_sorted);
		mTvBtntop3 = (TextView) findViewById(R.id.id_tv_top_3);
		mTvBtntop7 = (TextView) findViewById(R.id.id_tv_top_7);
		mTvBtntop3.setOnClickListener(this);
		mTvBtntop7.setOnClickListener(this);

		mViewPager = (NoScrollViewPager) findViewById(R.id.id_vp_use_top);

		mPagerAdapter = new FraViewPagerAdapter(getSupportFragmentManager(),
				mViewPager, mFragments);
		mViewPager.setAdapter(mPagerAdapter);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				mIntCurrFrag = mViewPager.getCurrentItem();
				// Page 0 gets the TOP_3 tab style, and any other page gets the TOP_7 style.
				if (mIntCurrFrag == 0) {
					resetBtn(TOP_3);
				} else {
					resetBtn(TOP_7);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:// 点击返回键
			finish();
			break;
		case R.id.id_tv_top_3:// 点击左边Tab
			// setCurrentItem fires onPageSelected when the page actually changes, which calls
			// resetBtn again with the same tab. The repeat leaves the same state.
			resetBtn(TOP_3);
			mViewPager.setCurrentItem(0);
			break;

		case R.id.id_tv_top_7:// 点击右边Tab
			resetBtn(TOP_7);
			mViewPager.setCurrentItem(1);
			break;

		case R.id.id_tv_demo_data:
			ApiClient.getInstance().goLoginOrAddchild(this);
			break;

		case R.id.id_tv_title_rignt:// 点击历史
			Intent historyIntent = new Intent(this, HistoryActivity.class);
			startActivity(historyIntent);
			break;

		default:
			break;
		}
	}

	@SuppressLint("ResourceAsColor")
	private void resetBtn(int tab) {
		mIntCurrFrag = tab;
		switch (tab) {
		case TOP_3:
			mLayoutsorted.setBackgroundResource(R.mipmap.select_left);
			mTvBtntop3.setTextAppearance(this, R.style.Text_style_H6);
			mTvBtntop7.setTextAppearance(this, R.style.Text_style_H5);
			break;
		case TOP_7:
			mLayoutsorted.setBackgroundResource(R.mipmap.select_right);
			mTvBtntop3.setTextAppearance(this, R.style.Text_style_H5);
			mTvBtntop7.setTextAppearance(this, R.style.Text_style_H6);
			break;

		default:
			break;
		}
		mTvBtntop3.refreshDrawableState();
		mTvBtntop7.refreshDrawableState();

	}

	private void showChart() {
		// getDataSetMine must run first. It sets minY, maxY, avg_self and avg_peers, which
		// getRendererMine and the text views below read.
		XYMultipleSeriesDataset mDataSet = getDataSetMine();
		XYMultipleSeriesRenderer mRenderer = getRendererMine();
		// 图标获取
		chartView = ChartFactory.getLineChartView(this, mDataSet, mRenderer);

		// The averages are shown as plain integers of whole minutes.
		mTvavg_peers = (TextView) findViewById(R.id.id_tv_avg_peers);
		mTvavg_self = (TextView) findViewById(R.id.id_tv_avg);

		mTvavg_self.setText(avg_self + "");
		mTvavg_peers.setText(avg_peers + "");

		// Each showChart call appends a new chart view. updateChart is only started from initView,
		// so one message and one chart are expected per activity.
		chart.addView(chartView);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		mScrollView.onRefreshComplete();
	}

	private void updateChart() {
		// The overrides below supply the fetch, the handling of its result and of an error code,
		// and the no-network case. The runnable runs on the thread started at the end of
		// updateChart.
		BaseRunnable initChartDataBaseRunnable = new BaseRunnable(this) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException,
					Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				mBaseHandler.sendEmptyMessage(0);
				ParentService.Client client = serviceClient
						.open(context);
				TKmUser user = AppContext.getInstance()
						.getSignUser(!ConstantValue.DemoData);
				// Requests RECENT_DAY days of statistics for the child held in
				// ConstantValue.KmEquip_Child.
				return client.getChildTimeStatistics(user,
						ConstantValue.KmEquip_Child.getChildId(), RECENT_DAY);
			}

			@Override
			public void DoResult(Object object) {
				List<TKmTimeStatistics> data = (List<TKmTimeStatistics>) object;
				// A null result posts nothing, so no chart is drawn. A non-null list goes into the
				// static field because showChart takes no argument and reads it from there.
				if (data != null) {
					ConstantValue.timeStatisticList = data;
					mHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void DoError(int error) {
			}

			@Override
			public void NoNetworkException() {
				// Offline, the code builds RECENT_DAY entries that carry only a date. The calendar
				// moves one day back before each read, so the first entry is yesterday and the
				// fifth is five days ago. The axis labels therefore run backwards in time from
				// x=1.
				List<TKmTimeStatistics> datas = new ArrayList<TKmTimeStatistics>();
				Calendar cal = Calendar.getInstance();
				for(int i=0;i<RECENT_DAY;i++){
					TKmTimeStatistics data = new TKmTimeStatistics();
					cal.add(Calendar.DATE, -1);
					Date date = cal.getTime();
					data.time = date.getTime();
					datas.add(data);
				}
				ConstantValue.timeStatisticList = datas;
				mHandler.sendEmptyMessage(0);
			}
		};
		new Thread(initChartDataBaseRunnable).start();
	}

	/**
	 * Created without a Looper argument while the activity is constructed, so it handles messages
	 * on the main thread, where views may be touched. Only message 0 is handled.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 0:
				showChart();
				break;
			}
		};

	};

	// 设置数据
	private XYMultipleSeriesDataset getDataSetMine() {
		// When the list is null or empty, this returns a dataset with no series and leaves minY,
		// maxY and both averages as they were.
		XYMultipleSeriesDataset seriesDataset = new XYMultipleSeriesDataset();
		// 添加点
		XYSeries xySeries1 = new XYSeries("您的孩子");
		XYSeries xySeries2 = new XYSeries("同龄孩子");

		double selfdur;
		double avgdur;
		// These sums are in the converted units, not milliseconds.
		double selfCount = 0;
		double peersCount = 0;

		List<TKmTimeStatistics> data = ConstantValue.timeStatisticList;
		if (data != null && data.size() > 0) {
			// 初始化最值
			minY = data.get(0).selfDuration < data.get(0).avgDuration ? data
					.get(0).selfDuration : data.get(0).avgDuration;
			maxY = data.get(0).selfDuration > data.get(0).avgDuration ? data
					.get(0).selfDuration : data.get(0).avgDuration;

			for (int i = 0; i < data.size(); i++) {
				// 设置最大最小值
				long tempMin = data.get(i).selfDuration < data.get(i).avgDuration ? data
						.get(i).selfDuration : data.get(i).avgDuration;
				minY = tempMin < minY ? tempMin : minY;

				long tempMax = data.get(i).selfDuration > data.get(i).avgDuration ? data
						.get(i).selfDuration : data.get(i).avgDuration;
				maxY = tempMax > maxY ? tempMax : maxY;

				// Plotted values pass through convertMilliToMin, while minY and maxY stay in
				// milliseconds until getRendererMine converts them.
				selfdur = MyUtils.convertMilliToMin(data.get(i).selfDuration);
				avgdur = MyUtils.convertMilliToMin(data.get(i).avgDuration);

				// Points sit at x = 1..n, matching the date labels added in getRendererMine.
				xySeries1.add(i + 1, selfdur);
				xySeries2.add(i + 1, avgdur);

				selfCount += selfdur;
				peersCount += avgdur;
			}

			// The divisor is RECENT_DAY, not data.size(). For example, 20, 25, 30, 35 and 40 sum
			// to 150, and 150/5 gives 30. The int cast truncates, so 30.8 shows as 30.
			avg_self = (int) (selfCount / RECENT_DAY);
			avg_peers = (int) (peersCount / RECENT_DAY);

			// The child's series is added first and the peer series second. achartengine pairs
			// series with renderers by index, so this order must match the addSeriesRenderer order
			// below.
			seriesDataset.addSeries(xySeries1);
			seriesDataset.addSeries(xySeries2);
		}
		return seriesDataset;
	}

	// 设置样式
	private XYMultipleSeriesRenderer getRendererMine() {
		// Must run after getDataSetMine, because the Y range depends on the minY and maxY it
		// leaves behind.
		XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
		seriesRenderer.setApplyBackgroundColor(true);
		seriesRenderer.setBackgroundColor(Color.WHITE);

		seriesRenderer.setAxisTitleTextSize(36);
		seriesRenderer.setChartTitleTextSize(30);
		seriesRenderer.setLabelsTextSize(30);
		seriesRenderer.setLegendTextSize(30);
		seriesRenderer.setShowLegend(false);
		// The margins are in pixels, in the order top, left, bottom, right.
		seriesRenderer.setMargins(new int[] { 60, 60, 60, 40 });

		// Y轴范围：在最值上下留出余量
		double start = 0;
		if (minY > 0) {
			// The margin below is two fifths of the spread, and the one above is one
			// fifth, both in integer milliseconds. The axis never starts below 0: min 600000 and
			// max 3600000 give a 1200000 margin below, and the axis starts at 0. When minY is 0
			// or less, the axis starts at 0.
			start = 2 * (maxY - minY) / RECENT_DAY;
			start = Math.max(0, MyUtils.convertMilliToMin(minY - (long) start));
		}
		// Long integer division: a spread of 3000000 ms adds 600000 ms above maxY before
		// conversion.
		double end = 1 * (maxY - minY) / RECENT_DAY;
		end = MyUtils.convertMilliToMin(maxY + (long) end);
		// A fallback of 100 keeps the axis with some height when the converted top comes out as 0.
		if (end == 0) {
			end = 100;
		}
		seriesRenderer.setYAxisMin(start);
		seriesRenderer.setYAxisMax(end);
		// The range 0 to 6 leaves one unit of space on each side of the points at x = 1 to 5.
		seriesRenderer.setXAxisMin(0.0);
		seriesRenderer.setXAxisMax(6.0);
		// 坐标标签颜色
		seriesRenderer.setLabelsColor(0xFF85848D);
		// 禁用缩放
		seriesRenderer.setZoomButtonsVisible(false);
		seriesRenderer.setZoomEnabled(false);
		seriesRenderer.setZoomInLimitX(7);
		seriesRenderer.setZoomInLimitY(7);

		seriesRenderer.setPanEnabled(false);

		// 网格
		seriesRenderer.setGridColor(Color.GRAY);
		seriesRenderer.setShowGridX(true);
		seriesRenderer.setShowGridY(true);

		// 点大小
		seriesRenderer.setPointSize(3);
		// 字
		seriesRenderer.setXTitle("日期(月/日)");
		seriesRenderer.setYTitle("分钟/min");

		// 设置边距的颜色为白色
		seriesRenderer.setMarginsColor(Color.WHITE);

		// 设置没有点击事件
		seriesRenderer.setClickEnabled(false);

		seriesRenderer.setXLabelsAlign(Paint.Align.RIGHT);
		seriesRenderer.setYLabelsAlign(Paint.Align.LEFT);

		// With 0 numeric X labels, only the date text labels added below are shown. The Y axis
		// asks for about 5 labels.
		seriesRenderer.setXLabels(0);
		seriesRenderer.setYLabels(5);

		// 设置X轴的值
		List<TKmTimeStatistics> data = ConstantValue.timeStatisticList;
		for (int i = 0; i < data.size(); i++) {
			// Each label sits at x = i + 1, under its point, and shows the entry's time as MM/dd.
			seriesRenderer.addXTextLabel(i + 1,
					MyUtils.formatDate("MM/dd", new Date(data.get(i).time)));
		}

		// 设置折线样式
		XYSeriesRenderer xySeriesRenderer1 = new XYSeriesRenderer();
		// The first renderer styles the child's series and the second styles the peers, matching
		// the order in which the series were added.
		xySeriesRenderer1.setPointStyle(PointStyle.CIRCLE);// 点的形状
		xySeriesRenderer1.setPointStrokeWidth(3f);// 点的宽度
		xySeriesRenderer1.setColor(0xFFFE2B6E);// 线的颜色
		xySeriesRenderer1.setDisplayChartValues(true);// 是否显示点上的值
		xySeriesRenderer1.setChartValuesTextSize(24);// 点上值的字大小

		XYSeriesRenderer xySeriesRenderer2 = new XYSeriesRenderer();
		xySeriesRenderer2.setPointStyle(PointStyle.CIRCLE);// 点的形状
		xySeriesRenderer2.setPointStrokeWidth(3f);// 点的宽度
		xySeriesRenderer2.setColor(0xFFFF3962);// 线的颜色
		xySeriesRenderer2.setDisplayChartValues(true);// 是否显示点上的值
		xySeriesRenderer2.setChartValuesTextSize(24);// 点上值的字大小

		seriesRenderer.addSeriesRenderer(xySeriesRenderer1);
		seriesRenderer.addSeriesRenderer(xySeriesRenderer2);

		return seriesRenderer;
	}
}
