/*
 * Shows a child device's apps in two pager tabs, apps outside control and apps under control, and
 * lets a VIP user select many apps and lock or unlock them in one action. Loading runs
 * loadDataRunnable on a new thread: DoWork fetches two id lists from ParentService, DoResult wraps
 * each id in an AllowApp, and mHandler builds fresh fragments and reloads the pager adapter. The
 * click handlers, the runnables and the handler share the bulk edit state in isBulkEdit and
 * mIntCurrFrag. Selection is kept both on each AllowApp and in the adapters' static isSelected
 * maps, and this class updates the two in step. After a bulk save, MSG_BULK_LOCK ends bulk edit
 * and loads the lists again.
 */
package com.sytevo.parent.activity.timelimit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragmentActivity;
import com.sytevo.parent.adapter.FraViewPagerAdapter;
import com.sytevo.parent.adapter.TimeLimitAdapter;
import com.sytevo.parent.adapter.TimeLimitRAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.AppInfoUtil;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.beans.AllowApp;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.NoNetWorkException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeLimitActivity extends BaseFragmentActivity implements
		FraViewPagerAdapter.OnReloadListener, View.OnClickListener, OnDataChangedListener {

	/**
	 * Values of Message.what that background threads send to mHandler, so that list and fragment
	 * changes happen on the UI thread.
	 */
	private final int MSG_UPDATE = 1001;
	private final int MSG_BULK_LOCK = 1002;
	private final int MSG_BULK_UNLOCK = 1003;
	private final int MSG_LOCK = 1004;
	private final int MSG_UNLOCK = 1005;
	private final int MSG_SAVE_RULE = 1006;
	private final int MSG_REMOVE_RULE = 1007;
	private final int MSG_NONETWORK = 1008;
	public static final String KEY_RULE = "rule";
	public static final String KEY_APPID = "id";
	public static final String KEY_IS_SELECTED = "id_selected";
	public static final String KEY_APPINFO = "info";

	/**
	 * saveRuleRunnable_lock calls onLocked on the allow-tab fragment and onUnLocked on the
	 * limit-tab fragment to get the list whose selected entries it acts on.
	 */
	public interface onLockedListener {
		List<AllowApp> onLocked();
	}

	private onLockedListener lockedListener;

	public interface onUnLockedListener {
		List<AllowApp> onUnLocked();
	}

	private onUnLockedListener unlockedListener;
	/**
	 * Tab indices match the order in which fragments are added to the pager: the allow tab first,
	 * the limit tab second.
	 */
	private final int TAB_ALLOW_INT = 0;
	private final int TAB_LIMIT_INT = 1;

	private onLockedListener mLockedListener;
	Button mBtnAllows, mBtnLimits;

	ViewPager mViewPager;
	FraViewPagerAdapter mPagerAdapter;
	List<Fragment> mFragments = new ArrayList<Fragment>();
	/**
	 * Index of the tab on screen; together with isBulkEdit it decides which list check-all, lock
	 * and unlock act on.
	 */
	int mIntCurrFrag = 0;

	AllowFragment allowFragment;
	LimitFragment limitFragment;

	ImageButton mBtnBack;
	Button mBtnBulkEdit, mBtnChkAll, mBtnLock, mBtnUnLock;
	View mBulkedit_after;
	boolean isBulkEdit = false;
	TextView mTvDemodata;

	List<AllowApp> mAllowApps = new ArrayList<AllowApp>();
	List<AllowApp> mLimitApps = new ArrayList<AllowApp>();
	public TKmControlRuleInfo controlRuleInfo;
	/**
	 * Written by DoWork on the background thread and read by DoResult to build the AllowApp lists.
	 */
	List<Long> outCtrlAppIds;
	List<Long> underCtrlAppIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timelimit);
		// initData starts its thread before initView, but results only reach the views through
		// mHandler, which runs on the UI thread after onCreate has returned and the views exist.
		initData();
		initView();
		initEvent();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The demo banner text depends on login state; clicking it leads to login or to adding a
		// child.
		if(ConstantValue.DemoData){
			if(AppContext.getInstance().isLogin()){
				mTvDemodata.setText(R.string.tips_demo_data);
			}else{
				mTvDemodata.setText(R.string.tips_demo_data_login);
			}
			mTvDemodata.setVisibility(View.VISIBLE);	
		}else{
			mTvDemodata.setVisibility(View.GONE);
		}
	}

	private void initData() {
		new Thread(loadDataRunnable).start();
	}

	private void initView() {
		mBtnBulkEdit = (Button) findViewById(R.id.btn_bulk_edit);
		mBtnChkAll = (Button) findViewById(R.id.btn_bulkedit_chk_all);
		mBtnLock = (Button) findViewById(R.id.btn_bulkedit_lock);
		mBtnUnLock = (Button) findViewById(R.id.btn_bulkedit_unlock);
		mBulkedit_after = (View) findViewById(R.id.id_layout_bulk_edit_2);
		mTvDemodata=(TextView)findViewById(R.id.id_tv_demo_data);
		mBtnAllows = (Button) findViewById(R.id.id_btn_allows);
		mBtnLimits = (Button) findViewById(R.id.id_btn_limits);
		mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
		mViewPager = (ViewPager) findViewById(R.id.id_vp_timelimit);
		mPagerAdapter = new FraViewPagerAdapter(getSupportFragmentManager(),
				mViewPager, mFragments);
		mPagerAdapter.setOnReloadListener(this);
		mViewPager.setAdapter(mPagerAdapter);
		
	}

	/**
	 * The counts only decide whether a suffix is shown, while the number itself is read from the
	 * list sizes, so callers pass those sizes to keep the two in agreement. For example, 3 allowed
	 * apps give "label(3)" and 0 give the plain label.
	 */
	private void updateTab(int allowCnt, int limitCnt) {

		if (allowCnt > 0) {
			mBtnAllows.setText(getResources().getString(R.string.tab_allow_apps)
					+ "(" + mAllowApps.size() + ")");
		} else {
			mBtnAllows.setText(getResources().getString(R.string.tab_allow_apps));
		}

		if (limitCnt > 0) {
			mBtnLimits.setText(getResources().getString(R.string.tab_limit_apps)
					+ "(" + mLimitApps.size() + ")");
		} else {
			mBtnLimits.setText(getResources().getString(R.string.tab_limit_apps));
		}

	}

	private void initEvent() {
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				mIntCurrFrag = mViewPager.getCurrentItem();
				// Bulk edit is reset on every page change, so a selection made on one tab never
				// carries over to the other.
				doResetBulkEdit();
				switch (mIntCurrFrag) {
				case TAB_ALLOW_INT:
					mBtnAllows.setBackgroundResource(R.drawable.tab_on);
					mBtnLimits.setBackgroundResource(R.drawable.tab_off);
					break;
				case TAB_LIMIT_INT:
					mBtnAllows.setBackgroundResource(R.drawable.tab_off);
					mBtnLimits.setBackgroundResource(R.drawable.tab_on);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// ButtonEvent
		mBtnAllows.setOnClickListener(this);
		mBtnLimits.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);

		mBtnBulkEdit.setOnClickListener(this);
		mBtnChkAll.setOnClickListener(this);
		mBtnLock.setOnClickListener(this);
		mBtnUnLock.setOnClickListener(this);
		mTvDemodata.setOnClickListener(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			isBulkEdit = false;
			finish();
			break;
		case R.id.btn_bulk_edit:
			// All four bulk actions are for VIP users only; any other user sees the VIP dialog
			// instead.
			if (ApiClient.getInstance().isVip())
				doBulkEdit();
			else
				ApiClient.getInstance().showVipDialog(this);
			
			break;
		case R.id.btn_bulkedit_chk_all:
			if (ApiClient.getInstance().isVip())
				doBulkEditChkAll();
			else
				ApiClient.getInstance().showVipDialog(this);
			
			break;
		case R.id.btn_bulkedit_lock:
			if (ApiClient.getInstance().isVip()){
					doBulkEditLock();
				}
			else{
				ApiClient.getInstance().showVipDialog(this);
				}

			break;
		case R.id.btn_bulkedit_unlock:
			if (ApiClient.getInstance().isVip())
				doBulkEditUnLock();
			else
				ApiClient.getInstance().showVipDialog(this);

			break;
		case R.id.id_btn_allows:
			// The tab and reset are set before setCurrentItem; if the page changes, onPageSelected
			// then repeats the same work.
			mIntCurrFrag = TAB_ALLOW_INT;
			doResetBulkEdit();
			mViewPager.setCurrentItem(TAB_ALLOW_INT);
			mBtnAllows.setBackgroundResource(R.drawable.tab_on);
			mBtnLimits.setBackgroundResource(R.drawable.tab_off);
			break;
		case R.id.id_btn_limits:
			mIntCurrFrag = TAB_LIMIT_INT;
			doResetBulkEdit();
			mViewPager.setCurrentItem(TAB_LIMIT_INT);
			mBtnAllows.setBackgroundResource(R.drawable.tab_off);
			mBtnLimits.setBackgroundResource(R.drawable.tab_on);
			break;
		case R.id.id_tv_demo_data:
			ApiClient.getInstance().goLoginOrAddchild(this);
			break;	
		}

	}

	private void doBulkEditChkAll() {

		// During bulk edit on the allow tab this selects every allowed app; in every other case,
		// including when bulk edit is off, it selects the limit apps. Position i is used as the
		// key in the static map, so map keys match list positions.
		if (isBulkEdit && mIntCurrFrag == TAB_ALLOW_INT) {
			for (int i = 0; i < mAllowApps.size(); i++) {
				mAllowApps.get(i).setSelected(true);
				TimeLimitRAdapter.getIsSelected().put(i, true);
			}

			// The second argument is 1 in bulk edit mode and 0 otherwise.
			AllowFragment.mAdapter.onDataChange(mAllowApps, isBulkEdit ? 1 : 0);
		} else {
			for (int i = 0; i < mLimitApps.size(); i++) {
				mLimitApps.get(i).setSelected(true);
				TimeLimitAdapter.getIsSelected().put(i, true);
			}

			LimitFragment.mAdapter
					.onDataChange(mLimitApps, isBulkEdit ? 1 : 0);
		}

	}

	/**
	 * Shows the lock button on the allow tab and the unlock button on the limit tab, then redraws
	 * that tab's list in selection mode.
	 */
	private void doBulkEdit() {

		isBulkEdit = true;		
		mBulkedit_after.setVisibility(View.VISIBLE);		
		mBtnBulkEdit.setVisibility(View.GONE);
		if (mIntCurrFrag == TAB_ALLOW_INT) {

			mBtnUnLock.setVisibility(View.GONE);
			mBtnLock.setVisibility(View.VISIBLE);
			AllowFragment.mAdapter
					.onDataChange(mAllowApps, isBulkEdit ? 1 : 0);
		} else if (mIntCurrFrag == TAB_LIMIT_INT) {
			mBtnUnLock.setVisibility(View.VISIBLE);
			mBtnLock.setVisibility(View.GONE);
			LimitFragment.mAdapter
					.onDataChange(mLimitApps, isBulkEdit ? 1 : 0);
		}
	}

	private void doResetBulkEdit() {

		// Selections on both lists are cleared only if bulk edit was on, but the bulk edit bar is
		// hidden and the bulk edit button is shown in every case.
		if (isBulkEdit) {
			isBulkEdit = false;

			Log.i("bulk", "doResetBulkEdit");
			for (int i = 0; i < mAllowApps.size(); i++) {
				mAllowApps.get(i).setSelected(false);
				TimeLimitRAdapter.getIsSelected().put(i, false);
			}

			for (int i = 0; i < mLimitApps.size(); i++) {
				mLimitApps.get(i).setSelected(false);
				TimeLimitAdapter.getIsSelected().put(i, false);
			}

			// isBulkEdit is false at this point, so both lists are redrawn with mode 0.
			AllowFragment.mAdapter.onDataChange(mAllowApps, isBulkEdit ? 1 : 0);
			LimitFragment.mAdapter
					.onDataChange(mLimitApps, isBulkEdit ? 1 : 0);

		}

		mBulkedit_after.setVisibility(View.GONE);
		mBtnBulkEdit.setVisibility(View.VISIBLE);

	}

	/**
	 * Called by the pager adapter through OnReloadListener. It rebuilds both fragments from the
	 * current lists and passes the bulk edit flag only to the tab that is being edited.
	 */
	@Override
	public void onReload() {

		mFragments = null;

		allowFragment = AllowFragment.newInstance(mAllowApps, isBulkEdit
				&& mIntCurrFrag == TAB_ALLOW_INT);
		limitFragment = LimitFragment.newInstance(mLimitApps, isBulkEdit
				&& mIntCurrFrag == TAB_LIMIT_INT);

		// A new list replaces mFragments rather than clearing the old one, and the adapter is
		// handed that new list.
		List<Fragment> mfragments = new ArrayList<Fragment>();
		mfragments.add(allowFragment);
		mfragments.add(limitFragment);

		mFragments = mfragments;

		mPagerAdapter.setFragmentPagers(mFragments);
	}

	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			// Rebuilds both tabs from whatever the lists hold at this point (empty on a failed
			// first load), so the pager still shows its tabs offline. Bundle arguments are set
			// explicitly on the allow fragment, which replaces any arguments newInstance gave it.
			case MSG_NONETWORK:
				mFragments.clear();

				allowFragment = AllowFragment.newInstance(mAllowApps, isBulkEdit
						&& mIntCurrFrag == TAB_ALLOW_INT);
				Bundle args = new Bundle(); 
				args.putBoolean("BulkEdit", isBulkEdit
												&& mIntCurrFrag == TAB_ALLOW_INT);
				args.putSerializable("AllowApp", (Serializable)mAllowApps);
				allowFragment.setArguments(args);	

				mFragments.add(allowFragment);

				limitFragment = LimitFragment.newInstance(mLimitApps, isBulkEdit
						&& mIntCurrFrag == TAB_LIMIT_INT);
				mFragments.add(limitFragment);

				updateTab(mAllowApps.size(), mLimitApps.size());

				mPagerAdapter.reLoad();
				break;
			// Builds fragments from the freshly loaded lists, adds them to mFragments and asks the
			// adapter to reload.
			case MSG_UPDATE:
				allowFragment = AllowFragment.newInstance(mAllowApps, isBulkEdit
						&& mIntCurrFrag == TAB_ALLOW_INT);
				mFragments.add(allowFragment);

				limitFragment = LimitFragment.newInstance(mLimitApps, isBulkEdit
						&& mIntCurrFrag == TAB_LIMIT_INT);
				mFragments.add(limitFragment);

				updateTab(mAllowApps.size(), mLimitApps.size());

				mPagerAdapter.reLoad();
				break;

		
			// Ends bulk edit first, then loads again so the tabs show the server's new split
			// between allowed and limited apps.
			case MSG_BULK_LOCK:
			
				doResetBulkEdit();
			
				new Thread(loadDataRunnable).start();
				break;
			case MSG_SAVE_RULE:

				// Stores the rule the server returned; a later unlock finds it again through
				// getRuleByAppId.
				ControlRuleUtil.getInstance().saveControlRuleInfo(
						TimeLimitActivity.this, (TKmControlRuleInfo) msg.obj);
				break;
			case MSG_REMOVE_RULE:
				ControlRuleUtil.getInstance().removeControlRuleInfo(
						TimeLimitActivity.this, (TKmControlRuleInfo) msg.obj);
				break;

			}
		}

	};
	
	
	private BaseRunnable loadDataRunnable=new BaseRunnable(this) {				
		
		@Override
		public void NoNetworkException() {			
			mHandler.sendEmptyMessage(MSG_NONETWORK);
		}
		
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,Exception  {
			
			kmclient=new KmServiceClient();
			
			ParentService.Client client = kmclient.open(context);
			
			mBaseHandler.sendEmptyMessage(0);

			TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);

			outCtrlAppIds = client.getEquipmentOutOfControlAPP(user,
					ConstantValue.KmEquip_Child.getId());
			underCtrlAppIds = client.getEquipmentUnderControlAPP(
					user, ConstantValue.KmEquip_Child.getId());
					
			
			// 4097 is the marker DoResult checks; any other result leaves the lists unchanged.
			return 4097;
		}
		
		@Override
		public void DoResult(Object object) {
			if(4097==(Integer)object){
				// New lists are built rather than cleared, and each app starts unselected with
				// status -1. Ids keep their server order, so position i lines up with key i in the
				// isSelected maps.
				mAllowApps = new ArrayList<AllowApp>();
				for (Long id : outCtrlAppIds) {
					AllowApp allowapp=new AllowApp();
					allowapp.setId(id);
					allowapp.setAppInfo(AppInfoUtil.getInstance().getAppInfo(id));
					allowapp.setStatusType(-1);
					allowapp.setSelected(false);
					mAllowApps.add(allowapp);
				}

				mLimitApps = new ArrayList<AllowApp>();
				for (Long id : underCtrlAppIds) {
					AllowApp allowapp=new AllowApp();
					allowapp.setId(id);
					allowapp.setAppInfo(AppInfoUtil.getInstance().getAppInfo(id));
					allowapp.setStatusType(-1);
					allowapp.setSelected(false);
					mLimitApps.add(allowapp);
				}

				mHandler.sendEmptyMessage(MSG_UPDATE);
				
			}

			
		}

		@Override
		public void DoError(int error) {
			// Errors take the same path as no network, so the tabs are still built from the
			// current lists.
			mHandler.sendEmptyMessage(MSG_NONETWORK);
		
		}
	
	};
	
	
	/**
	 * Serves both lock and unlock; isBulkEdit and mIntCurrFrag, read when the thread runs, choose
	 * the branch. Outside bulk edit neither branch runs, yet it still returns 4097 and so triggers
	 * a reload.
	 */
	private BaseRunnable saveRuleRunnable_lock=new BaseRunnable(this) {	
		
		@Override
		public void NoNetworkException() {			
		
		}
		
		@Override
		public Object DoWork() throws NoNetWorkException, TKmException,Exception  {
			
			kmclient=new KmServiceClient();
			
			ParentService.Client client = kmclient.open(context);
			
	        TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
			
			List<AllowApp> request_app=new ArrayList<AllowApp>();
			
			// For each selected allowed app, a new rule is built with startTime 0 and endTime 24 *
			// 60 * 60 * 1000 = 86,400,000 ms, dur 0, repeatType 0x7F (127) and on set to true.
			if (isBulkEdit && mIntCurrFrag == TAB_ALLOW_INT) {
				request_app = allowFragment.onLocked();
				for (AllowApp ca : request_app) {
					if (ca.isSelected()) {
				
						
						TKmControlRuleInfo krule = new TKmControlRuleInfo();
						krule.parentId = ConstantValue.KmUser.userid;
						krule.childId = ConstantValue.KmEquip_Child
								.getChildId();
						krule.equipmentId = ConstantValue.KmEquip_Child.getId();
						krule.appId = ca.getId();
						krule.startTime = 0;
						krule.endTime = 24 * 60 * 60 * 1000;
						krule.dur = 0;
						krule.repeatType = 0x7F;
						krule.on = true;

						System.err.println("=====saveControlRuleInfo=================");
						
						// 修改规则
						krule = client.saveControlRuleInfo(user,
								krule);

						Message msg=new Message();
						msg.what = MSG_SAVE_RULE;
						msg.obj=krule;
						mHandler.sendMessage(msg);
						
					}
				}

			} else if (isBulkEdit && mIntCurrFrag == TAB_LIMIT_INT) {

				request_app =limitFragment.onUnLocked();

				for (AllowApp ca : request_app) {
					if (ca.isSelected()) {

						// For each selected limited app, the locally stored rule is looked up by
						// the app info id, and its appId is used to switch the rule off on the
						// server. Only when the server reports success is the local rule removed
						// through MSG_REMOVE_RULE.
						TKmControlRuleInfo mRuleTemp = ControlRuleUtil
								.getInstance().getRuleByAppId(
										TimeLimitActivity.this,
										ca.getAppInfo().getId());

						System.err.println("=====saveControlRuleInfo_unlock=================");
						boolean result = client.setControlRuleInfoOffByAppid(user,
								mRuleTemp.appId, ConstantValue.KmEquip_Child.getChildId(),
								ConstantValue.KmEquip_Child.getId());

						if (result) {
							Message msg=new Message();
							msg.what = MSG_REMOVE_RULE;
							msg.obj=mRuleTemp;
							mHandler.sendMessage(msg);
						}

					}
				}
			
			}
			
			return 4097;
		}
		
		@Override
		public void DoResult(Object object) {
			// On success, bulk edit ends and the lists load again through MSG_BULK_LOCK.
			if(4097==(Integer)object){
				mHandler.sendEmptyMessage(MSG_BULK_LOCK);
			}

			
		}

		@Override
		public void DoError(int error) {
			// What was saved before the failure shows in the reload, and bulk edit ends.
			mHandler.sendEmptyMessage(MSG_BULK_LOCK);
		}
	
	};


	/**
	 * Lock and unlock start the same runnable; the current tab decides what it does. Each click
	 * starts a new Thread on the same Runnable instance.
	 */
	private void doBulkEditUnLock() {

		new Thread(saveRuleRunnable_lock).start();

	}

	private void doBulkEditLock() {

		new Thread(saveRuleRunnable_lock).start();

	}
	
	

	/**
	 * Called through OnDataChangedListener; it loads both lists again from the server.
	 */
	@Override
	public void refreshViewPager() {
			initData();
	}

}
