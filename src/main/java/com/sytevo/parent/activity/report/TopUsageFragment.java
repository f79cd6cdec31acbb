/*
 * Shows one report page listing the top TOP_N apps by usage over dayCount days, with dayCount
 * passed in through the newInstance arguments. The first onCreateView inflates the page, builds a
 * TopRankAdapter over mDatas and starts initData on a new thread. The result returns as message 0
 * to mHandler, which appends it to mDatas and notifies the adapter. Later onCreateView calls reuse
 * the cached rootView and start no new request.
 */
package com.sytevo.parent.activity.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppUsageStatistics;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragment;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.NoNetWorkException;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据报表的Top N 使用情况
 */
public class TopUsageFragment extends BaseFragment {
	private static final String DAY_COUNT = "dayCount";
	private static final int TOP_N = DataReportActivity.TOP_N;
	/**
	 * Read from the arguments in onCreateView before refreshData runs. DoWork reads it when the
	 * thread runs, not when initData is built.
	 */
	int dayCount;
	
	TopRankAdapter mAdapter;
	View rootView;
	ListView mListview;
	/**
	 * The adapter shares this list by reference, so rows appended here also change which item sets
	 * the bar scale.
	 */
	List<TKmAppUsageStatistics> mDatas = new ArrayList<TKmAppUsageStatistics>();

	private Context mContext;

	/**
	 * The day count travels in the arguments Bundle, which the framework keeps when it recreates
	 * the fragment.
	 */
	public static TopUsageFragment newInstance(int dayCount) {
		TopUsageFragment fragment = new TopUsageFragment();

		Bundle bundle = new Bundle();
		bundle.putInt(DAY_COUNT, dayCount);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		dayCount = getArguments().getInt(DAY_COUNT);
		// Only the first inflate builds the list and starts a fetch. rootView stays in the field
		// after the view is destroyed.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.datareport_top_pager,
					container, false);
			mListview = (ListView) rootView.findViewById(R.id.id_lv_top);
			// onAttach sets mContext, and it runs before onCreateView, so mContext is set here.
			mAdapter = new TopRankAdapter(mContext, mDatas,R.layout.item_report_top);
			DensityUtil.setListViewHeightBasedOnChildren(mListview);
			mListview.setAdapter(mAdapter);
			
			DensityUtil.setListViewHeightBasedOnChildren(mListview);
			refreshData();
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，
		// 要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
	}
	
	/**
	 * Created on the main thread when the fragment is constructed. Results are appended rather
	 * than replacing the list, so each delivered message adds rows.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				List<TKmAppUsageStatistics> refreshData = (List<TKmAppUsageStatistics>) msg.obj;
				mDatas.addAll(refreshData);
				mAdapter.onDataChange(mDatas);
				DensityUtil.setListViewHeightBasedOnChildren(mListview);
				break;
			}
		};
	};
	
	private void refreshData() {
		new Thread(initData).start();
	}

	private BaseRunnable initData = new BaseRunnable(AppContext.getInstance()) {
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,
				Exception {
			KmServiceClient serviceClient = new KmServiceClient();
			kmclient = serviceClient;
			ParentService.Client client = serviceClient
					.open(context);
			TKmUser user = AppContext.getInstance().getSignUser(
					!ConstantValue.DemoData);
			// Asks for the top TOP_N (5) apps over dayCount days, which is 3 or 7.
			return client.getChildAppUsageStatistics(user,
					ConstantValue.KmEquip_Child.getChildId(), dayCount, TOP_N);
		}

		@Override
		public void DoResult(Object object) {
			// The result is passed to mHandler so that the list and adapter change on the main
			// thread.
			Message msg = new Message();
			msg.what = 0;
			msg.obj = object;
			mHandler.sendMessage(msg);
		}

		@Override
		public void DoError(int error) {
			
		}

		@Override
		public void NoNetworkException() {

		}
	};
}
