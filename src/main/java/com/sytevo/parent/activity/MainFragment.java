/*
 * A parent's device-control screen: it loads the signed-in user's children and devices from
 * ParentService, picks a current device, and shows that device's online status, its last-used app,
 * the VIP state and a quick-lock switch. Every server call runs on its own thread inside a
 * BaseRunnable and reports back by sending numbered messages to mHandler, which updates the views
 * and starts the next step. The load chain is initEquip_CHild → 3000 → initAppInfos → 0 →
 * updateEquipOnline → 7001 → updateLastUse → 1, and a pull-to-refresh is closed by 1 or 9001. The
 * current device, device list, demo flag and online flag are shared through static fields of
 * ConstantValue and are persisted through AppContext.saveObject. A lock request runs initLockRule
 * → 6001 → lockScreen → 6003; a timer then polls the device until 6004 or a timeout, and 6002
 * redraws the switch.
 */
package com.sytevo.parent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.location.LocationActivity;
import com.sytevo.parent.activity.report.DataReportActivity;
import com.sytevo.parent.activity.screenshot.ScreenActivity;
import com.sytevo.parent.activity.settings.HelpActivity;
import com.sytevo.parent.activity.settings.UpgradeActivity;
import com.sytevo.parent.activity.timelimit.TimeLimitActivity;
import com.sytevo.parent.activity.timeset.TimeSetActivity;
import com.sytevo.parent.adapter.PopAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.beans.TKmEquipmentDetails;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.thrift.TException;

public class MainFragment extends  BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>{

	/**
	 * Rule last delivered by message 6001; the polling task sets its on flag to false when it
	 * gives up, before requesting an unlock.
	 */
	TKmControlRuleInfo lockRule;
	/**
	 * State the switch is heading to or is in: written by initLockRule from the rule's on flag,
	 * reverted by lockScreen's DoError, and read by onClick, 6003 and 6002 to choose between lock
	 * and unlock.
	 */
	boolean isLock;
	/**
	 * -1 means no request is pending; the lock path sets LOCKING while it waits for the device to
	 * confirm, and 6002 then settles it to INLOCKED or UNLOCK.
	 */
	int lockCode = -1;
	private static final int INLOCKED = 1001;
	private static final int LOCKING= 1002;
	private static final int UNLOCK= 1003;

	AppContext appContext;
	private ImageView appIcon;
	private TextView appName, useTime, tipsOffline;

	private TextView mTvQuickbreak,mTvDemodata;
	TextView mTvViptips;
	View rootView;
	private PullToRefreshScrollView mScrollView;
	private Button mBtnUpgrade;

	private View mTitleBar;

	private View mLayoutlasteduse, mLayoutTimeLimit, mLayoutTimeset, mLayoutReport, mLayoutLocation, mLayoutBreak, mLayoutScreenShot;
	private ImageButton mBtnTimelimit, mBtnTimeSet, mBtnDatareport, mBtnLocation, mBtnQuickBreak, mBtnScreenShot, mBtnHelp;
	private View mLayoutVip;

	View mDevLayout;
	private TextView mTvDevName;
	private Activity mContext;
	private PopupWindow mPopupWindow;
	private PopAdapter mPopAdapter;
	private ListView mLvDevs;
	private ImageView mIvstatus;
	/**
	 * Filled by initUserInfo's worker thread; message 2 renders the VIP state.
	 */
	long viptime = 0;
	/**
	 * Both lists are written by initEquip_CHild's worker thread and read afterwards by its
	 * DoResult and initEquipment on the main thread.
	 */
	List<TKmChild> mChildList;
	List<TKmEquipment> mEquipList;
	/**
	 * Index in mEquips of the device last picked from the popup.
	 */
	int curr_pos = 0;
	/**
	 * The arguments bundle is empty; the fragment reads all of its state from AppContext and
	 * ConstantValue instead.
	 */
	public static MainFragment newInstance() {
		Bundle args = new Bundle();
		MainFragment fragment = new MainFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across view recreation, so binding, the first load and the
		// first-run help check happen once per fragment instance. The help screen opens with type
		// 1 whenever the preference flag is missing or true.
		if (rootView == null) {
			rootView =  inflater.inflate ( R.layout.device_setting, container, false );
			appContext = (AppContext) getActivity().getApplication();
			initView ( rootView );
			initData();
			SharedPreferences sharedPreferences = getActivity().getSharedPreferences("kmp_first_add_child", Context.MODE_PRIVATE);
			boolean isFirst = sharedPreferences.getBoolean("kmp_first_child", true);

			if ( isFirst ) {
				Intent intent = new Intent ( getActivity(), HelpActivity.class );
				intent.putExtra("type", 1);
				startActivity ( intent );
			}
		}
		// A cached view can still be attached to the container it was added to before; a view can
		// have only one parent, so it must be detached before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView (rootView);
		}

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting Activity, used for toasts and for ControlRuleUtil's local rule cache,
		// including from background threads.
		mContext = getActivity();
	}

	@Override
	protected void lazyLoad() {
		// Shown again after another page changed the devices: reload as on resume.
		if (ConstantValue.isRefresh_main) {
			resumeView();
		}
	}

	/**
	 * initEquip_CHild only starts the device load; resumeView runs at once afterwards and updates
	 * the demo tip and VIP section without waiting for it.
	 */
	private void initData() {
		initEquip_CHild();
		resumeView();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeView();



	}

	/**
	 * Brings the screen in line with the current login and demo state. The full reload runs only
	 * while ConstantValue.isRefresh_main is set, and clearing the flag afterwards keeps later
	 * resumes from fetching everything again.
	 */
	private void resumeView() {

		if (ConstantValue.DemoData) {
			if (AppContext.getInstance().isLogin()) {
				mTvDemodata.setText(R.string.tips_demo_data);
			} else {
				mTvDemodata.setText(R.string.tips_demo_data_login);
			}

			mTvDemodata.setVisibility(View.VISIBLE);
		} else {
			mTvDemodata.setVisibility(View.GONE);
		}


		// A logged-out user has no VIP state to show, so the section is hidden instead of being
		// loaded.
		if (!AppContext.getInstance().isLogin()) {
			mLayoutVip.setVisibility(View.GONE);
		} else {
			initUserInfo();
		}

		if(ConstantValue.isRefresh_main){

			initEquip_CHild();
			initUserInfo();

			ConstantValue.isRefresh_main=false;

		}
	}

	/**
	 * Binds every view and routes the clicks of both the tile layouts and the image buttons inside
	 * them to onClick, where each tile's id is paired with its button's id. The device popup is
	 * prepared last because it needs mLvDevs and the adapter.
	 */
	private void initView(View view) {
		mTvDemodata = (TextView) view.findViewById ( R.id.id_tv_demo_data );
		mLayoutVip = view.findViewById ( R.id.layout_vip );
		appIcon = (ImageView) view.findViewById ( R.id.id_iv_appicon );
		appName = (TextView) view.findViewById ( R.id.id_tv_appname );
		useTime = (TextView) view.findViewById ( R.id.id_tv_time );
		mTvViptips = (TextView) view.findViewById ( R.id.id_vip_tips );
		// Placeholder shown until message 2 has the real VIP state.
		String s = "您是<font color='#00c69e'><b>普通版</b></font>用户";
		mTvViptips.setText(Html.fromHtml(s));           // 您是 <font color='#00c69e'><b>普通版</b></font> 用户
		tipsOffline = (TextView) view.findViewById ( R.id.id_tv_offline_tips );
		mTvQuickbreak = (TextView) view.findViewById ( R.id.id_tv_quick_break );
		mScrollView = (PullToRefreshScrollView) view.findViewById ( R.id.id_scrollview_main );
		mLayoutlasteduse = view.findViewById(R.id.id_lasteduse);
		mLayoutTimeLimit = view.findViewById ( R.id.id_timelimit );
		mLayoutTimeset = view.findViewById ( R.id.id_schedule );
		mLayoutReport = view.findViewById ( R.id.id_report );
		mLayoutLocation = view.findViewById ( R.id.id_location );
		mLayoutBreak = view.findViewById ( R.id.id_quickbreak );
		mLayoutScreenShot = view.findViewById ( R.id.id_screenshot );
		mBtnHelp = (ImageButton) view.findViewById ( R.id.id_btn_help );
		mBtnTimelimit = (ImageButton) view.findViewById ( R.id.id_btn_ds_timelimit );
		mBtnTimeSet = (ImageButton) view.findViewById ( R.id.id_btn_ds_schedule );
		mBtnDatareport = (ImageButton) view.findViewById ( R.id.id_btn_ds_report );
		mBtnLocation = (ImageButton) view.findViewById ( R.id.id_btn_ds_location );
		mBtnQuickBreak = (ImageButton) view.findViewById ( R.id.id_btn_ds_quick_break );
		mBtnScreenShot = (ImageButton) view.findViewById ( R.id.id_btn_screenshot );
		mBtnUpgrade = (Button) view.findViewById ( R.id.id_btn_upgrade );
		mTvDevName = (TextView) view.findViewById ( R.id.id_tv_devname );
		mTitleBar = view.findViewById(R.id.id_titlebar);
		mDevLayout = view.findViewById(R.id.id_btn_devlist);
		mIvstatus = (ImageView) view.findViewById(R.id.id_equip_status);
		mDevLayout.setOnClickListener(this);
		mScrollView.setOnRefreshListener(this);
		mLayoutTimeLimit.setOnClickListener ( this );
		mLayoutTimeset.setOnClickListener ( this );
		mLayoutReport.setOnClickListener ( this );
		mLayoutLocation.setOnClickListener ( this );
		mLayoutBreak.setOnClickListener ( this );
		mLayoutScreenShot.setOnClickListener ( this );
		mBtnHelp.setOnClickListener ( this );
		mBtnTimelimit.setOnClickListener ( this );
		mBtnTimeSet.setOnClickListener ( this );
		mBtnDatareport.setOnClickListener ( this );
		mBtnLocation.setOnClickListener ( this );
		mBtnQuickBreak.setOnClickListener ( this );
		mBtnScreenShot.setOnClickListener ( this );
		mBtnUpgrade.setOnClickListener ( this );
		mTvViptips.setOnClickListener(this);
		mTvDemodata.setOnClickListener(this);
		initPopWindow();
	}

	/**
	 * The worker fetches the VIP time and stores it through ApiClient, and message 2 then redraws
	 * the VIP section from ApiClient. Without a network, message 2 is sent only if ApiClient has
	 * already loaded its cache, so the section never shows state that was never loaded.
	 */
	private void initUserInfo() {
		if (AppContext.getInstance().isLogin()) {
			BaseRunnable userRunnable = new BaseRunnable(getActivity()) {
				@Override
				public Object DoWork() throws NoNetWorkException, TKmException, Exception {
					KmServiceClient serviceClient = new KmServiceClient();
					kmclient = serviceClient;
					ParentService.Client openClient = serviceClient.open(context);
					// Always the real signed-in user, unlike the device calls, which switch to the
					// demo user while DemoData is set.
					TKmUser user = AppContext.getInstance().getSignUser(true);

					viptime = openClient.getVipTime(user);
					ApiClient.getInstance().saveUserVipTime(viptime);       // 更新本地vip时间
					return viptime;
				}

				@Override
				public void DoResult(Object object) {
					mHandler.sendEmptyMessage(2);
				}

				@Override
				public void NoNetworkException() {
					if (ApiClient.getInstance().isInit()) { // 如果从缓存加载过，更新vip界面
						mHandler.sendEmptyMessage(2);
					}
				}

				@Override
				public void DoError(int msg) {
					if (msg == 1) {
						System.out.println("526--main");
					}
				}
			};
			// Each call starts a separate thread, so calls made one after another can run at the
			// same time.
			new Thread(userRunnable).start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		pullRefreshState = 100;
		if (((IndexActivity)getActivity()).hasNetWork()) {
			String label = DateUtils.formatDateTime(
					getActivity().getApplicationContext(),
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
					| DateUtils.FORMAT_ABBREV_ALL);
			// Update the LastUpdatedLabel
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			// Restarts the whole load chain, which ends in message 1 or 9001 and closes the pull.
			initEquip_CHild();
			initUserInfo();
		} else {

			mHandler.sendEmptyMessage(9001);
		}


	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.id_timelimit:
		case R.id.id_btn_ds_timelimit:
			intent = new Intent(getActivity(), TimeLimitActivity.class);
			startActivity ( intent );
			break;

		case R.id.id_schedule:
		case R.id.id_btn_ds_schedule:

			// Schedules need both a login and VIP; a user who is not VIP gets the VIP dialog, and
			// a user who is not logged in is sent to login.
			if (AppContext.getInstance().isLogin()) {
				if (ApiClient.getInstance().isVip()) {
					intent = new Intent(getActivity(), TimeSetActivity.class);
					startActivity(intent);
				} else {            // 非vip
					ApiClient.getInstance().showVipDialog(getActivity());
				}
			} else {

				ApiClient.getInstance().Alibblogin(mHandler, getActivity());
			}

			break;
		case R.id.id_report:
		case R.id.id_btn_ds_report:
			intent = new Intent(getActivity(), DataReportActivity.class);
			startActivity ( intent );

			break;
		case R.id.id_location:
		case R.id.id_btn_ds_location:
			intent = new Intent(getActivity(), LocationActivity.class);
			startActivity ( intent );

			break;
		case R.id.id_quickbreak:                       // 开关
		case R.id.id_btn_ds_quick_break:


			// Locking needs a login, real data and a device that updateEquipOnline last found
			// online. While a lock is pending (LOCKING) or in place (isLock), a tap stops any
			// polling and asks for an unlock (6200); otherwise it asks for a lock (6100).
			if (AppContext.getInstance().isLogin()) {
				if (ConstantValue.DemoData) {
					ApiClient.getInstance().showAddChildDialog ( getActivity() );
				} else {


					if (ConstantValue.equipOnline) {
						if (lockCode ==LOCKING || isLock) {
							if (lockStatusTimer != null) {
								lockStatusTimer.cancel();
							}
							System.out.println("--unlock--锁屏--取消");
							initLockRule(6200);
						} else {
							System.out.println("--");
							initLockRule(6100);
						}



					} else {
						ToastUtil.showShortToast(getActivity(), R.string.tips_offline);
					}

				}

			} else {
				ApiClient.getInstance().Alibblogin(mHandler, getActivity());
			}


			break;
		case R.id.id_screenshot:
		case R.id.id_btn_screenshot:

			if (AppContext.getInstance().isLogin()) {
				if (ConstantValue.DemoData) {
					ApiClient.getInstance().showAddChildDialog ( getActivity() );
				} else {
					intent = new Intent(getActivity(), ScreenActivity.class);
					startActivity(intent);

				}

			} else {
				ApiClient.getInstance().Alibblogin(mHandler, getActivity());
			}


			break;
		case R.id.id_btn_devlist:               // 设备列表
			showPopupWindow(v);
			break;
		case R.id.id_btn_help:
			Intent helpIntent = new Intent(getActivity(), HelpActivity.class);
			helpIntent.putExtra("type", 1);
			startActivity(helpIntent);
			break;
		case R.id.id_vip_tips:      // 开通VIP
		case R.id.id_btn_upgrade:
			if (AppContext.getInstance().isLogin()) {
				Intent intent1 = new Intent(getActivity(), UpgradeActivity.class);
				startActivity(intent1);
			} else {
				ApiClient.getInstance().Alibblogin(mHandler, getActivity());
			}
			break;
		case R.id.id_tv_demo_data:      // 体验判断

			ApiClient.getInstance().goLoginOrAddchild(getActivity());
			break;
		}
	}


	/**
	 * Builds the device popup only once. The adapter starts with the list mEquips pointed to at
	 * that moment, and 3000 and loadNew later hand it the current list through onDataChange. The
	 * width is 60% of the screen width, for example 1080 × 0.6 = 648 px. The listener is set again
	 * on each call.
	 */
	private void initPopWindow() {
		if (mPopupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.dev_popupwindow, null);
			mLvDevs = (ListView) view.findViewById(R.id.id_lv_dev_list);
			mPopAdapter = new PopAdapter(getActivity(), mEquips, R.layout.item_equipment_popwindow);
			mLvDevs.setAdapter(mPopAdapter);
			mPopupWindow = new PopupWindow(view, new Double(ConstantValue.screenWidth * 0.6).intValue(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}

		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		// A background drawable is set together with outside touch so that a tap outside can
		// dismiss the popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		mLvDevs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shows the check mark on the tapped row before loadNew refreshes the adapter.
				View v = view.findViewById(R.id.id_iv_selected);
				v.setVisibility(View.VISIBLE);
				loadNew(position);
				if (mPopupWindow != null)
					mPopupWindow.dismiss();

			}
		});

	}

	/**
	 * Centres the popup horizontally: with a screen width of 1080 and a popup width of 648, x =
	 * 540 − 324 = 216. y places it under the anchor: the anchor height plus the status bar height
	 * plus 4 px.
	 */
	private void showPopupWindow(View parent) {
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, ConstantValue.screenWidth / 2 - mPopupWindow.getWidth() / 2, parent.getHeight() + DensityUtil.getStatusBarHeight(getActivity()) + 4);
	}

	/**
	 * Makes the chosen device current, both in ConstantValue and under "KmEquip_Child", so that
	 * initEquipment restores the same device on the next load. It then restarts the chain at
	 * initAppInfos and reads the lock rule (10000) to redraw the switch, except with demo data.
	 */
	private void loadNew(int position) {
		curr_pos = position;

		mTvDevName.setText(mEquips.get(position).getChild_EquipName());
		ConstantValue.KmEquip_Child = mEquips.get(position);
		AppContext.getInstance().saveObject("KmEquip_Child", ConstantValue.KmEquip_Child);
		ConstantValue.KmChild = mEquips.get(position).getChild();
		initAppInfos();

		mPopAdapter.onDataChange(mEquips);
		if (!ConstantValue.DemoData) {
			initLockRule(10000);
		}
	}

	/**
	 * 100 while a user-started pull is open, -1 otherwise.
	 */
	int pullRefreshState = -1;

	/**
	 * Fetches every device and checks only the current one: it counts as online when its last
	 * contact was less than 15 × 60 × 1000 = 900000 ms ago. For example, 10 minutes (600000 ms)
	 * gives online with obj 1000, and 20 minutes gives obj -1. ConstantValue.equipOnline is set
	 * before message 7001 is sent, so onClick sees the new value.
	 */
	private void updateEquipOnline() {

		BaseRunnable getStatusRunnable = new BaseRunnable(getActivity()) {


			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client openClient = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
				List<TKmEquipment> equips = openClient.getAllEquipment(user);
				return equips;
			}

			@Override
			public void DoResult(Object object) {

				List<TKmEquipment> equips = (List<TKmEquipment>) object;
				// Assumes a current device exists; this step is reached only after 3000, which
				// requires one.
				long equipId = ConstantValue.KmEquip_Child.getId();
				Message msg = new Message();
				msg.obj = -1;
				msg.what = 7001;
				ConstantValue.equipOnline = false;
				for (TKmEquipment teq : equips) {
					if (equipId == teq.getId()) {
						if (System.currentTimeMillis() - (teq.getLasttime()) < 15*60*1000) {
							msg.obj = 1000; // 在线
							ConstantValue.equipOnline = true;
						}
					}
				}

				System.out.println("main---44444444");
				mHandler.sendMessage ( msg );

			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(9001);
			}

			@Override
			public void DoError(int msg) {
				System.out.println("529--main--error:"+msg);
				if (msg == 1) {
					System.out.println("725--main");
				}
				mHandler.sendEmptyMessage(9001);
			}
		};
		new Thread(getStatusRunnable).start();
	}


	/**
	 * Stores the latest app usage of the current device in ConstantValue.lastAppUsage for case 1
	 * to draw. 4097 is only a success marker; when the server returns no usage, message 2 is sent
	 * instead of 1.
	 */
	private void updateLastUse() {

		BaseRunnable initInfos = new BaseRunnable(getActivity()) {


			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client openClient = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
				ConstantValue.lastAppUsage = openClient.getTheLatestAppUsage(user, ConstantValue.KmEquip_Child.getId());
				return 4097;
			}

			@Override
			public void DoResult(Object object) {
				int isok = (int) object;
				if(isok==4097){
					if(ConstantValue.lastAppUsage!=null) {
						mHandler.sendEmptyMessage(1);
					} else {
						mHandler.sendEmptyMessage(2);
					}
				} else {
					mHandler.sendEmptyMessage(2);
				}

			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(9001);
			}

			@Override
			public void DoError(int msg) {
				System.out.println("573--main--error:"+msg);
				if(msg==1){
					System.out.println("756--main");
				}
				mHandler.sendEmptyMessage(9001);
			}
		};
		new Thread(initInfos).start();
	}


	/**
	 * Fetches the child list and the device list, for the demo user while DemoData is set. With
	 * devices, a real user switches demo mode off and the demo user keeps it on, and then
	 * initEquipment picks the current device and 3000 continues the chain. A real user with no
	 * devices switches to demo data, and message 2000 runs this method again, which then fetches
	 * for the demo user. A demo account with no devices ends in a toast and 9001.
	 */
	private void initEquip_CHild() {
		BaseRunnable getCHild_equipRunnable = new BaseRunnable(getActivity()) {

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client openClient = serviceClient.open(context);
				TKmUser user = appContext.getSignUser(!ConstantValue.DemoData);
				System.out.println("!ConstantValue.DemoData----"+ConstantValue.DemoData);
				System.out.println("!ConstantValue.DemoData--user--"+user);


				mChildList = openClient.getChildList(user);
				mEquipList = openClient.getAllEquipment(user);

				return user.getUserid();
			}

			@Override
			public void DoResult(Object object) {
				if (object != null) {

					System.out.println("mian-mEquipList.size()-794--"+mEquipList.size());
					System.out.println("mian-mEquipList-795--"+mEquipList);

					if (mEquipList.size() > 0){
						System.out.println("mian--888");
						// Whether the devices belong to the demo account decides the demo flag,
						// whatever the flag was before this fetch.
						if (AppContext.getInstance().getSignUser(!ConstantValue.DemoData).getUserid()!=AppContext.DEMO_USER_ID) {
							AppContext.getInstance().saveObject("KmEquip_Child_Num", mEquipList.size());
							ConstantValue.KmEquip_Child_Num = mEquipList.size();
							ConstantValue.DemoData = false;
						} else {
							ConstantValue.DemoData = true;
						}
						initEquipment();
						// No listed device leaves nothing to show, so only the refresh is closed.
						mHandler.sendEmptyMessage(ConstantValue.KmEquip_Child != null ? 3000 : 9001);  // 正常加载
					} else if (AppContext.getInstance().getSignUser(!ConstantValue.DemoData).getUserid() != AppContext.DEMO_USER_ID){  // 无数据


						// The real device count, zero in this branch, is still saved before
						// switching to demo data.
						AppContext.getInstance().saveObject("KmEquip_Child_Num", mEquipList.size());
						ConstantValue.KmEquip_Child_Num = mEquipList.size();
						ConstantValue.DemoData = true;
						mHandler.sendEmptyMessage(2000);  // 加载演示数据
					} else {

						ToastUtil.showLongToast(mContext,"演示数据加载异常");
						mHandler.sendEmptyMessage(9001);
					}




				} else {
					mHandler.sendEmptyMessage(9001);
				}
			}

			@Override
			public void NoNetworkException() {
			}

			@Override
			public void DoError(int msg) {
				if(msg==1){
					System.out.println("643--main");
				}
				mHandler.sendEmptyMessage(9001);
			}
		};
		new Thread(getCHild_equipRunnable).start();
	}

	/**
	 * Adapter data for the device popup; initEquipment replaces it with the list it builds.
	 */
	List<TKmEquipmentDetails> mEquips = new ArrayList<>();

	/**
	 * Saves the device count, which is 0 for the demo account. It then turns each device whose
	 * child id is above 2000 into a TKmEquipmentDetails and attaches the first child with a
	 * matching id; a device with no match keeps no child. The saved current device is kept only if
	 * its id is still listed; otherwise the first entry becomes current, or null when the list is
	 * empty.
	 */
	private void initEquipment() {
		if (AppContext.getInstance().getSignUser(true).getUserid() == AppContext.DEMO_USER_ID) {
			AppContext.getInstance().saveObject("KmEquip_Child_Num", 0);
		} else {
			AppContext.getInstance().saveObject("KmEquip_Child_Num", mEquipList.size());
		}


		TKmEquipmentDetails curr_equip = (TKmEquipmentDetails) AppContext.getInstance().readObject("KmEquip_Child");
		List<TKmEquipmentDetails> equiplist = new ArrayList<>();
		System.out.println("--eeeeee--"+mEquipList.size()+"--sssss-"+mEquipList);
		for (TKmEquipment teq : mEquipList) {
			if ( teq.getChildId() > 2000L ) {
				TKmEquipmentDetails equip_child = new TKmEquipmentDetails ( teq );
				for ( TKmChild tchild : mChildList ) {
					if ( tchild.id == teq.childId ) {
						equip_child.setChild ( tchild );
						break;
					}
				}

				equiplist.add ( equip_child );
			}
		}
		// 没有保存过的设备时取集合中第1个设备. A saved device missing from this list, such as the
		// demo account's, is replaced the same way.
		if ( curr_equip != null && listed ( curr_equip, equiplist ) ) {
			ConstantValue.KmEquip_Child = curr_equip;
		} else {
			curr_equip = equiplist.isEmpty() ? null : equiplist.get ( 0 );
		}
		// The list and the current device are persisted and published in ConstantValue in the same
		// step, so other screens read the same selection.
		appContext.saveObject("KmEquip_Child_List", equiplist);
		appContext.saveObject("KmEquip_Child", curr_equip);
		ConstantValue.KmEquip_Child_List = equiplist;
		ConstantValue.KmEquip_Child = curr_equip;
		// mEquips and ConstantValue.KmEquip_Child_List are now the same list object.
		this.mEquips = ConstantValue.KmEquip_Child_List;
	}


	/**
	 * Matches by device id alone with a linear scan, so an empty list gives false.
	 */
	private static boolean listed(TKmEquipmentDetails equip, List<TKmEquipmentDetails> equiplist) {
		for (TKmEquipmentDetails e : equiplist) {
			if (e.getId() == equip.getId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fetches the ids of the current device's apps and then their details, and caches them in
	 * AppInfoUtil so that case 1 can look up the last-used app by id. Message 0 continues the
	 * chain even when no app list came back.
	 */
	private void initAppInfos() {

		BaseRunnable initAppInfosRunnable = new BaseRunnable(getActivity()) {


			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client openClient = serviceClient.open(context);
				System.out.println("1111---main--appids-");
				TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
				System.out.println("2222---main--user-"+user);
				System.out.println("3333---main--client-"+openClient);
				System.out.println("44444---main--child-"+ConstantValue.KmEquip_Child);
				List<Long> appids = openClient.getEquipmentAllAPP(user, ConstantValue.KmEquip_Child.getId());
				System.out.println("2222---main--appids-"+appids);
				ConstantValue.appInfoList = openClient.getAppInfoByIDs(user, appids);
				System.out.println("750---main--appInfoList-"+ConstantValue.appInfoList);
				return true;
			}

			@Override
			public void DoResult(Object object) {
				boolean is = (boolean) object;
				if(is&&ConstantValue.appInfoList!=null){
					AppInfoUtil.getInstance().initAppInfoCache(ConstantValue.appInfoList);
				}
				System.out.println("main---22222222");
				mHandler.sendEmptyMessage(0);
			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(9001);
			}

			@Override
			public void DoError(int msg) {
				System.out.println("763--main--error:"+msg);
				if(msg==1){
					System.out.println("795--main");
				}
				mHandler.sendEmptyMessage(9001);
			}
		};
		new Thread(initAppInfosRunnable).start();
	}


	/**
	 * 读取快捷锁屏规则，按 msg_arg（6100 锁屏，6200 解锁）设置开关后交给 mHandler
	 * @param msg_arg 作为消息的 arg1 传出
	 */
	private void initLockRule(final int msg_arg) {
		// Reads the rest rule from ControlRuleUtil's local cache. If none is cached, it builds a
		// new rule for the current user, child and device with appId 1, switched on only for 6100.
		// For example, a lock tap with nothing cached gives on = true and isLock = true, and
		// message 6001 with arg1 6100 then sends the rule to lockScreen. With 10000 the rule is
		// only read, so the switch can be redrawn.
		new Thread(new Runnable() {
			@Override
			public void run() {
				TKmControlRuleInfo tKmControlRuleInfo = ControlRuleUtil.getInstance().getRestRule(mContext);
				Message msg = new Message();
				msg.what = 6001;
				msg.arg1 = msg_arg;
				if (tKmControlRuleInfo == null) {
					tKmControlRuleInfo = new TKmControlRuleInfo();
					tKmControlRuleInfo.parentId = ConstantValue.KmUser.userid;
					tKmControlRuleInfo.childId = ConstantValue.KmEquip_Child.getChildId();
					tKmControlRuleInfo.equipmentId = ConstantValue.KmEquip_Child.getId();
					tKmControlRuleInfo.appId = 1;
					tKmControlRuleInfo.on = false;
					if (msg_arg == 6100) {
						tKmControlRuleInfo.on = true;
					}
					tKmControlRuleInfo.creattime = System.currentTimeMillis();
				} else {
					if (msg_arg == 6100) {
						tKmControlRuleInfo.on = !tKmControlRuleInfo.on;

						tKmControlRuleInfo.on =true;

						lockCode = LOCKING;

					} else if (msg_arg == 6200) {
						tKmControlRuleInfo.on = false;
					}
				}
				// Written on this worker thread; the handler cases read it on the main thread.
				isLock = tKmControlRuleInfo.on;

				msg.obj = tKmControlRuleInfo;
				mHandler.sendMessage(msg);

			}
		}).start();
	}

	/**
	 * 将规则保存到服务端并缓存到本地
	 */
	private void lockScreen(TKmControlRuleInfo controlRule) {
		// Saves the rule on the server and caches the returned copy locally, so that the next
		// initLockRule reads it. Message 6003 then starts polling after a lock or draws the
		// unlocked state.
		new Thread(new BaseRunnable(getActivity()) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client openClient = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				return openClient.saveControlRuleInfo(user, controlRule);
			}
			@Override
			public void DoResult(Object object) {

				TKmControlRuleInfo _controlRule = (TKmControlRuleInfo) object;
				ControlRuleUtil.getInstance().saveControlRuleInfo(mContext, _controlRule);
				Message msg = new Message();
				if (isLock) {
					lockCode = LOCKING;
				}




				msg.what = 6003;
				mHandler.sendMessage(msg);


			}

			@Override
			public void NoNetworkException() {

			}

			@Override
			public void DoError(int msg) {
				if (msg == 1) {
					System.out.println("607--main");
				}
				// Nothing was saved, so the switch goes back to the state it had before the tap.
				isLock = !controlRule.on;
				// For example, a failed lock (on = true) leaves isLock false and lockCode -1, so
				// the next tap sends 6100 again.
				lockCode = -1;
			}
		}).start();

	}




	/**
	 * Number of polls made by the current timer; 6003 resets it to 0 before scheduling.
	 */
	int lockPollCount = 0;
	TimerTask lockStatusTask;
	Timer lockStatusTimer;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment; every
	 * view update below depends on that being the main thread, because worker threads and the
	 * timer post here.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what){
			case -1:                // 隐藏最新使用

				mLayoutlasteduse.setVisibility(View.GONE);
				break;

			// Closes the pull only if a pull gesture opened it, which is why onRefresh sets
			// pullRefreshState first.
			case 9001:  // 取消刷新
				System.out.println("main---77777777");
				if (pullRefreshState > 0) {
					pullRefreshState = -1;
					mScrollView.onRefreshComplete();
				}

				break;

			// App info is ready. With real data the lock rule is read (10000) to redraw the
			// switch, and the online check runs either way.
			case 0:
				if(ConstantValue.DemoData){
					mTvDemodata.setVisibility(View.VISIBLE);
					if(AppContext.getInstance().isLogin()){
						mTvDemodata.setText(R.string.tips_demo_data);
					} else {
						mTvDemodata.setText(R.string.tips_demo_data_login);
					}
				} else {
					initLockRule(10000);
				}
				System.out.println("main---33333333");
				updateEquipOnline();                // 更新设备在线标志


				break;
			// Binds all views and listeners again on the cached root view.
			case 1000:
				initView(rootView);

				break;
			// A current device was chosen: its name is shown, its apps are loaded, and the popup
			// gets the new list.
			case 3000 :             // 去获取设备的应用集合
				TKmEquipmentDetails curr_eq = ConstantValue.KmEquip_Child;
				mTvDevName.setText(curr_eq.getChild_EquipName());
				initAppInfos();
				System.out.println("main---11111111");
				mPopAdapter.onDataChange(mEquips);
				break;
			// Demo data was just switched on, so the device load is repeated for the demo account.
			case 2000 :     // 更新体验数据
				initEquip_CHild();

				break;
			// Sent from the timer thread once the device reports being locked; polling stops, and
			// 6002 draws the locked state.
			case 6004:  // 此时正式成为锁状态
				System.out.println("6004--1-锁定成功");
				if (lockStatusTimer != null) {
					lockStatusTimer.cancel();
				}
				mHandler.sendEmptyMessage(6002);
				break;

			// With a pending lock, the switch shows the locking look and a daemon timer asks the
			// server whether the device is locked. Each poll opens and closes its own client and
			// keeps lockCode at LOCKING. A poll error or too many polls stop the timer and request
			// an unlock through initLockRule(6200), which runs the same save path as a user's
			// unlock tap.
			case 6003:            // 锁屏保存规则后计时器
				System.out.println("6003--1-");


				if (isLock) {
					ToastUtil.showShortToast(mContext, R.string.msg_lockling);
					mBtnQuickBreak.setImageResource(R.mipmap.i_fg_locking);
					mBtnQuickBreak.setBackgroundResource(R.mipmap.i_bg_locking);
					System.out.println("6003--2-创建timer");
					lockPollCount = 0;
					lockStatusTask = new TimerTask(){

						@Override
						public void run() {
							try {
								// 获取当前设备是否锁屏
								KmServiceClient serviceClient = new KmServiceClient();
								ParentService.Client client = serviceClient.open(mContext);
								boolean islock=false;


								islock = client.isEquipmentLocked(AppContext.getInstance().getSignUser(true), ConstantValue.KmEquip_Child.getChildId(),
										ConstantValue.KmEquip_Child.getId());
								serviceClient.close();

								lockPollCount ++;
								lockCode = LOCKING;
								System.out.println("6003--3-第"+lockPollCount+"获取状态-isLock="+islock);
								if (islock) {
									mHandler.sendEmptyMessage(6004);
								}

								if (lockPollCount > 10) {
									lockStatusTimer.cancel();
									lockRule.on = false;
									initLockRule(6200);
								}

							} catch ( TException e) {
								e.printStackTrace();
								lockStatusTimer.cancel();
								lockRule.on = false;
								initLockRule(6200);
								System.out.println("6003--3-第"+lockPollCount+"获取状态TException");

							} catch (Exception e) {
								lockStatusTimer.cancel();
								lockRule.on = false;
								initLockRule(6200);
								System.out.println("6003--3-第"+lockPollCount+"获取状态Exception");

								e.printStackTrace();
							}
						}
					};
					// A daemon timer thread does not keep the process alive on its own.
					lockStatusTimer = new Timer(true);
					// Polls the child's device every 2 s after a 1 s delay. It gives up on the
					// 11th poll, when lockPollCount passes 10, about 1 + 10 × 2 = 21 s in.
					lockStatusTimer.schedule(lockStatusTask, 1000, 2000);

				} else {
					System.out.println("6003--4-解锁");
					mHandler.sendEmptyMessage(6002);

				}
				break;
			// Settles lockCode and draws the switch from isLock: INLOCKED with the unlock label,
			// or UNLOCK with the lock label.
			case 6002:                      // 锁屏结束
				System.out.println("6002--1-更新状态");
				if (isLock) {           // 处于锁屏状态
					lockCode = INLOCKED;
					ToastUtil.showShortToast(mContext, R.string.msg_locked);
					mTvQuickbreak.setText(R.string.title_quick_unlock);
					mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break_white);
					mBtnQuickBreak.setBackgroundResource(R.mipmap.i_bg_break);

				} else {
					lockCode = UNLOCK;
					ToastUtil.showShortToast(mContext, R.string.msg_unlocked);
					mTvQuickbreak.setText(R.string.title_quick_break);
					mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break);
					mBtnQuickBreak.setBackgroundResource(R.drawable.selector_bg_btn_monitor);

				}
				break;
			// arg1 6100 or 6200 comes from a tap and saves the rule; any other value, such as
			// 10000, only redraws the switch from the rule's on flag without saving anything.
			case 6001:                // 此处获取快捷锁屏
				lockRule = (TKmControlRuleInfo) msg.obj;

				if (msg.arg1 == 6100 || msg.arg1 == 6200) {        // 来自点击锁屏
					lockScreen(lockRule);
				} else {
					if (lockRule.on) {
						mTvQuickbreak.setText(R.string.title_quick_unlock);
						mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break_white);
						mBtnQuickBreak.setBackgroundResource(R.mipmap.i_bg_break);
					} else {
						mTvQuickbreak.setText(R.string.title_quick_break);
						mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break);
						mBtnQuickBreak.setBackgroundResource(R.drawable.selector_bg_btn_monitor);
					}
				}



				break;


			// Shows the VIP section, with the upgrade label for users who are not VIP, or the
			// remaining days from ApiClient and the renew label for VIP users.
			case 2:

				mLayoutVip.setVisibility(View.VISIBLE);

				if (!ApiClient.getInstance().isVip()) {
					String s = "您是<font color='#00c69e'><b>普通版</b></font>用户";
					mTvViptips.setText(Html.fromHtml(s));           // 您是 <font color='#00c69e'><b>普通版</b></font> 用户
					mBtnUpgrade.setText(R.string.upgrade_premium);
				} else {
					String s = ApiClient.getInstance().getVipRemainDayStr(ConstantValue.KmUser.userid);
					String s2 = "您是<font color='#00c69e'><b>VIP版</b></font>用户 剩余"+s;
					mTvViptips.setText(Html.fromHtml(s2));
					mBtnUpgrade.setText(R.string.now_renew);
				}

				break;
			// obj is 1000 for an online device, which goes on to fetch its last-used app, and -1
			// for an offline one, which hides that row and closes any pull.
			case 7001:                  // 更新
				int status = (int) msg.obj;
				if (status > 0) {
					mIvstatus.setImageResource(R.mipmap.i_online);
					tipsOffline.setVisibility(View.GONE);
					System.out.println("main---55555555");
					updateLastUse();
				} else {
					mIvstatus.setImageResource(R.mipmap.i_offline);
					tipsOffline.setVisibility(View.VISIBLE);
					mLayoutlasteduse.setVisibility(View.GONE);
					System.out.println("main---66666666");
					sendEmptyMessage(9001);                 // 关闭刷新
				}
				break;

			// Asks ApiClient to update the child devices, passing the current login state.
			case 135441:            // 更下规则
				ApiClient.getInstance().updateChildEquipment(mContext,AppContext.getInstance().isLogin(), null);
				break;
			// Draws the last-used app from the AppInfoUtil cache filled by initAppInfos. The
			// default icon is set first and ImageLoader then loads the app's URL. Use less than
			// 60000 ms ago shows a fixed label, so 30 s ago gets the label and 5 minutes ago gets
			// MyUtils.friendly_time. As the last step of the chain it also closes a pull.
			case 1:
				final TKmAppInfo tkmApp = AppInfoUtil.getInstance().getAppInfo(ConstantValue.lastAppUsage.appid);
				if (tkmApp != null && ConstantValue.lastAppUsage != null) {  // 最后使用的app为空 或者找不到匹配的app时，隐藏最后使用的view

					mLayoutlasteduse.setVisibility(View.VISIBLE);
					appIcon.setTag(tkmApp.url);
					appIcon.setImageResource(R.mipmap.default_app_icon);
					if (appIcon.getTag() != null && appIcon.getTag().equals(tkmApp.url)) {
						imageLoader.displayImage(tkmApp.url, appIcon);
					}

					appName.setText(tkmApp.name);
					if (System.currentTimeMillis() - ConstantValue.lastAppUsage.time < 1 * 60 * 1000) {
						useTime.setText("正在");
					} else {
						useTime.setText(MyUtils.friendly_time(ConstantValue.lastAppUsage.time));
					}
				} else {
					mLayoutlasteduse.setVisibility(View.GONE);
				}
				if (pullRefreshState > 0) {
					pullRefreshState = -1;
					mScrollView.onRefreshComplete();
				}

				break;
			}
		}
	};





	/**
	 * Shared ImageLoader used by case 1 to load app icons.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
}
