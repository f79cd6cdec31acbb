/*
 * Shows a child's time-set control rules in a pull-to-refresh list where each row can be switched
 * on or off, opened for editing or swiped to delete. Every server call runs as a BaseRunnable on a
 * new Thread, and its outcome reaches the UI as an mHandler message. A full refresh runs
 * updateRule, which fetches all rules and hands them to ControlRuleUtil, then message 9001, then
 * pullDownToRefresh, which reads the time-set list, then MSG_WHAT_OK, which swaps mDatas into the
 * adapter and stops the refresh indicator. The static statusMap holds each rule's on/off state
 * between these steps, and rows and switch callbacks read it rather than the rule objects. In demo
 * mode, tapping a row does nothing, and add, toggle and delete show login or add-child prompts
 * instead.
 */
package com.sytevo.parent.activity.timeset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;
import com.sytevo.parent.adapter.CommonAdapter;
import com.sytevo.parent.adapter.ViewHolder;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.api.ControlRuleUtil;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.MyUtils;
import com.sytevo.parent.util.NoNetWorkException;
import com.sytevo.parent.util.ToastUtil;

import edu.swu.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;
import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenuItem;
import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.interfaces.OnMenuItemClickListener;
import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.interfaces.OnSwipeListener;
import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;
import edu.swu.pulltorefreshswipemenulistview.library.util.RefreshTime;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimeSetActivity extends BaseActivity implements IXListViewListener, View.OnClickListener {
	private AppContext appContext;
	private ImageButton mBtnback, mBtnAdd;
	private PullToRefreshSwipeMenuListView mListview;
	private TimeSetAdapter mAdapter;
	/**
	 * Extra keys put on the Intent to EditTimeSetActivity: KEY_OBJECT carries the rule being
	 * edited as a Serializable, and KEY_REQ_CODE tells whether it is an add or an edit.
	 */
	public static final String KEY_OBJECT = "object";
	public static final String KEY_REQ_CODE = "requestCode";
	public static final int REQ_CODE_ADD = 10001;
	public static final int REQ_CODE_EDIT = 10002;
	/**
	 * What codes for mHandler: MSG_WHAT_OK delivers a loaded list, MSG_REFRESH_OK only stops the
	 * refresh and load-more indicators, MSG_WHAT_UPDATE_RULE starts the full server refresh, and
	 * the literal 9001 used below rereads the list.
	 */
	private static final int MSG_WHAT_OK = 4097;
	private static final int MSG_WHAT_ERROR = 4098;
	private static final int MSG_REFRESH_OK = 8000;
	private static final int MSG_WHAT_INIT = 0x2001;
	private static final int MSG_WHAT_UPDATE_RULE = 0x2003;

	/**
	 * Current rules in display order; each load replaces the reference rather than filling it, so
	 * the adapter sees the new list only through onDataChange.
	 */
	private List<TKmControlRuleInfo> mDatas = new ArrayList<TKmControlRuleInfo>();
	private TextView mTvDemodata;
	/**
	 * Handoff from a row's switch listener to setRuleOn_off, which copies both values into finals
	 * before starting its thread.
	 */
	private boolean isOn;
	private long ruleid;

	// rule id -> on/off state last known for that rule
	private static Map<Long, Boolean> statusMap = new HashMap<Long, Boolean>();

	/**
	 * Short weekday names, index 0 for Monday through 6 for Sunday; getRepeatDayStr pairs index i
	 * with the repeat value 2^i, so this order must stay. The field is static and holds the names
	 * from the latest onCreate.
	 */
	public static String[] weekdayShort;

	/**
	 * Activity reference that the anonymous listeners pass to the ApiClient prompts.
	 */
	private Activity myContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeset);
		myContext = this;

		weekdayShort = new String[] { getResources().getString(R.string.week_Monday_short),
				getResources().getString(R.string.week_Tuesday_short),
				getResources().getString(R.string.week_Wednesday_short),
				getResources().getString(R.string.week_Thursday_short),
				getResources().getString(R.string.week_Friday_short),
				getResources().getString(R.string.week_Saturday_short),
				getResources().getString(R.string.week_Sunday_short) };

		initView();
		initEvents();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the banner follows the current login state; logged-in and
		// logged-out users get different demo texts.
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
	}

	private void initView() {
		mTvDemodata = (TextView) findViewById(R.id.id_tv_demo_data);
		mTvDemodata.setOnClickListener(this);
		appContext = AppContext.getInstance();
		mBtnback = (ImageButton) findViewById(R.id.id_btn_back);
		mBtnAdd = (ImageButton) findViewById(R.id.id_btn_add);
		mListview = (PullToRefreshSwipeMenuListView) findViewById(R.id.id_lv_timeset);
		mListview.setPullRefreshEnable(true);
		mListview.setPullLoadEnable(false);
		mListview.setXListViewListener(this);
		// The first load starts before the adapter exists; its result only comes back through
		// mHandler, which runs after onCreate returns, and initStatusMap here still sees the empty
		// mDatas.
		pullDownToRefresh();
		initStatusMap();
		// The adapter starts on the initial mDatas list; later loads pass their new list in
		// through onDataChange.
		mAdapter = new TimeSetAdapter(TimeSetActivity.this, mDatas, R.layout.item_timeset);
		mListview.setAdapter(mAdapter);
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions here run one ahead of mDatas, so position 1 opens mDatas[0].
				if (!ConstantValue.DemoData) {
					Intent edit_intent = new Intent(TimeSetActivity.this, EditTimeSetActivity.class);
					edit_intent.putExtra(KEY_REQ_CODE, REQ_CODE_EDIT);
					System.out.println("--00000---" + mDatas.get(position - 1));
					edit_intent.putExtra(KEY_OBJECT, (Serializable) mDatas.get(position - 1));
					startActivityForResult(edit_intent, REQ_CODE_EDIT);
				}
			}

		});

		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			// Each row gets one swipe action, a red delete button 90 dp wide, which arrives as
			// menu index 0 in the click listener below.
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(90));
				// set a icon
				deleteItem.setIcon(R.drawable.ic_delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mListview.setMenuCreator(creator);
		// step 2. listener item click event
		mListview.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Unlike onItemClick, this position indexes mDatas directly; demo users are sent
				// to log in or add a child instead of deleting.
				switch (index) {
				case 0:
					if (ConstantValue.DemoData) {
						ApiClient.getInstance().goLoginOrAddchild(myContext);
					} else {
						deleteRule(mDatas.get(position).getId());
					}
					break;
				}
			}
		});

		// set SwipeListener
		mListview.setOnSwipeListener(new OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
			}

			@Override
			public void onSwipeEnd(int position) {
			}
		});

		mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return false;
			}
		});

	}

	@Override
	public void onRefresh() {
		updateRule();
	}

	@Override
	public void onLoadMore() {
		pullUpToLoad();
	}

	/**
	 * Created without a Looper, so it is bound to the main thread that builds the activity; worker
	 * threads post here to touch views and mDatas.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_WHAT_OK:
				// After the swap, statusMap is rewritten from the new rules so rows show the
				// loaded state, and the refresh time is saved through RefreshTime as month-day
				// hour:minute and shown in the pull header.
				mDatas = (List<TKmControlRuleInfo>) msg.obj;
				initStatusMap();
				SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
				RefreshTime.setRefreshTime(getApplicationContext(), df.format(new Date()));
				mListview.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
				mAdapter.onDataChange(mDatas);
				// Stopping the indicators is queued as a separate message, so it runs after the
				// adapter update.
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);

				break;
			case MSG_REFRESH_OK:
				mListview.stopRefresh();
				mListview.stopLoadMore();
				break;
			case MSG_WHAT_INIT:
				mDatas = (List<TKmControlRuleInfo>) msg.obj;
				initStatusMap();
				mAdapter.onDataChange(mDatas);
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);
				break;
			case MSG_WHAT_UPDATE_RULE:
				// Re-syncing statusMap from the current mDatas before refetching returns rows
				// toggled since the last load to their loaded state.
				initStatusMap();
				updateRule();
				break;
			// Rereads the list; updateRule and setRuleOn_off send this after the server accepted
			// their change.
			case 9001:
				pullDownToRefresh();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Writes each rule's isOn under its id. Entries for rules no longer in mDatas stay in the map,
	 * and an empty list leaves it unchanged.
	 */
	private void initStatusMap() {
		for (int i = 0; i < mDatas.size(); i++) {
			long ruleid = mDatas.get(i).getId();
			boolean isOn = mDatas.get(i).isOn();
			statusMap.put(ruleid, isOn);
		}
	}

	private void pullDownToRefresh() {
		BaseRunnable loadTimeset = new BaseRunnable(TimeSetActivity.this) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				serviceClient.open(context);
				List<TKmControlRuleInfo> list = ControlRuleUtil.getInstance().getTimeSetRuleList(TimeSetActivity.this);
				return list;
			}

			@Override
			public void DoResult(Object object) {
				List<TKmControlRuleInfo> list = (List<TKmControlRuleInfo>) object;
				if (list != null) {
					Message msg = new Message();
					msg.what = MSG_WHAT_OK;
					msg.obj = list;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);
			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);
			}
		};
		new Thread(loadTimeset).start();
	}

	private void pullUpToLoad() {
	}

	/**
	 * Asks the server to delete ruleid for the signed-in user. The returned boolean picks the
	 * toast text, and on either answer MSG_WHAT_UPDATE_RULE reloads the list so a deleted row
	 * disappears.
	 */
	private void deleteRule(final long ruleid) {
		BaseRunnable loadTimeset = new BaseRunnable(TimeSetActivity.this) {

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				boolean isOk = client.delControlRuleInfo(AppContext.getInstance().getSignUser(true), ruleid);
				return isOk;
			}

			@Override
			public void DoResult(Object object) {
				boolean isSuccess = (boolean) object;
				ToastUtil.showShortToast(context, isSuccess ? "删除成功" : "操作失败");
				Message msg = new Message();
				msg.what = MSG_WHAT_UPDATE_RULE;
				mHandler.sendMessage(msg);
			}

			// On error or with no network nothing is reloaded, so the row stays as shown.
			@Override
			public void DoError(int error) {
			}

			@Override
			public void NoNetworkException() {
			}
		};

		new Thread(loadTimeset).start();
	}

	private void initEvents() {
		mBtnAdd.setOnClickListener(this);
		mBtnback.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
			finish();
			break;
		case R.id.id_btn_add:
			if (ConstantValue.DemoData) {
				ApiClient.getInstance().showAddChildDialog(myContext);
			} else {
				Intent add_intent = new Intent(this, EditTimeSetActivity.class);
				add_intent.putExtra(KEY_REQ_CODE, REQ_CODE_ADD);
				startActivityForResult(add_intent, REQ_CODE_ADD);
			}
			break;

		case R.id.id_tv_demo_data:
			ApiClient.getInstance().goLoginOrAddchild(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQ_CODE_ADD:
		case REQ_CODE_EDIT:
			mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_RULE);
			break;
		default:
			break;
		}

	}

	/**
	 * Switches one rule on or off on the server for the signed-in user, then runs
	 * ControlRuleUtil.updateRule on this worker. On success it records the new state and sends
	 * 9001 to reload the list.
	 */
	private void setRuleOn_off() {
		// The worker keeps this toggle's rule and state, whatever a later toggle writes.
		final long ruleid = this.ruleid;
		final boolean isOn = this.isOn;
		new Thread(new BaseRunnable(this) {
			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(context);
				TKmUser user = AppContext.getInstance().getSignUser(true);
				if (isOn) {
					client.setControlRuleInfoOn(user, ruleid);
				} else {
					client.setControlRuleInfoOff(user, ruleid);
				}
				// Looper.prepare gives this worker thread a message loop for
				// ControlRuleUtil.updateRule, and Looper.loop keeps DoWork here until that loop is
				// quit, so DoResult follows only after that.
				Looper.prepare();
				ControlRuleUtil.getInstance().updateRule(TimeSetActivity.this);
				Looper.loop();
				return MSG_WHAT_OK;
			}

			@Override
			public void DoResult(Object object) {
				Message msg = new Message();
				msg.what = 9001;
				statusMap.put(ruleid, isOn);
				mHandler.sendMessage(msg);
			}

			@Override
			public void DoError(int error) {
				// Nothing was switched, so the row shows the stored state again.
				statusMap.put(ruleid, !isOn);
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void NoNetworkException() {
			}
		}).start();
	}

	private void updateRule() {
		// Runs with the application context rather than the activity and fetches every control
		// rule for the child and equipment ids held in ConstantValue.KmEquip_Child.
		new Thread(new BaseRunnable(AppContext.getInstance()) {

			@Override
			public Object DoWork() throws NoNetWorkException, TKmException, Exception {
				KmServiceClient serviceClient = new KmServiceClient();
				kmclient = serviceClient;
				ParentService.Client client = serviceClient.open(AppContext.getContextObject());
				TKmUser user = AppContext.getInstance().getSignUser(true);
				List<TKmControlRuleInfo> object = client.getAllControlRuleInfo(user,
						ConstantValue.KmEquip_Child.getChildId(), ConstantValue.KmEquip_Child.getId());
				return object;
			}

			@Override
			public void DoResult(Object object) {
				if (object != null) {
					// Only a non-null list is handed to ControlRuleUtil; 9001 then rereads the
					// time-set list through pullDownToRefresh.
					ControlRuleUtil.getInstance().initAppInfoCache(TimeSetActivity.this, (List<TKmControlRuleInfo>) object);
					mHandler.sendEmptyMessage(9001);
				}
			}

			@Override
			public void DoError(int error) {
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);
			}

			@Override
			public void NoNetworkException() {
				mHandler.sendEmptyMessage(MSG_REFRESH_OK);
			}
		}).start();
	}

	/**
	 * Binds one rule per row: name and icon, time range, repeat days, the number of allowed apps
	 * and the on/off switch with its status text.
	 */
	class TimeSetAdapter extends CommonAdapter<TKmControlRuleInfo> {

		public TimeSetAdapter(Context context, List<TKmControlRuleInfo> datas, int itemLayoutId) {
			super(context, datas, itemLayoutId);
		}

		@Override
		public void convert(final int position, ViewHolder holder, TKmControlRuleInfo item) {
			String start = MyUtils.formatMilliToTimeStr(item.startTime); // 时段开始
			String end = MyUtils.formatMilliToTimeStr(item.endTime); // 时段结束
			TextView name = holder.getView(R.id.id_tv_timeset_name); // 名称
			ImageView icon = holder.getView(R.id.id_icon_set); // 图标
			// The icon follows the rule's name: one keyword in it picks the study icon, another
			// the sleep icon, and any other or empty name the default icon.
			if (!MyUtils.isEmpty(item.controlname)) {
				if (item.controlname.contains("学习")) {
					icon.setImageResource(R.mipmap.i_study_time);
				} else if (item.controlname.contains("睡觉")) {
					icon.setImageResource(R.mipmap.i_sleep_time);
				} else {
					icon.setImageResource(R.mipmap.default_set_icon);
				}
				name.setText(item.controlname);
			} else {
				icon.setImageResource(R.mipmap.default_set_icon);
				name.setText("");
			}
			TextView startTime = holder.getView(R.id.id_tv_dur_start);
			startTime.setText(start);
			TextView endTime = holder.getView(R.id.id_tv_dur_end);
			endTime.setText(end);
			TextView repeatTv = holder.getView(R.id.id_tv_repeat);
			View blank = holder.getView(R.id.id_blank_8dp);
			// The 8 dp spacer is hidden whenever the repeat text is empty, so no gap is left
			// before an empty line.
			if (MyUtils.isEmpty(getRepeatDayStr(item.repeatType))) {
				blank.setVisibility(View.GONE);
			} else {
				blank.setVisibility(View.VISIBLE);
			}
			repeatTv.setText(getRepeatDayStr(item.repeatType));

			TextView allowtips = holder.getView(R.id.id_tv_allow_tips);
			int allownum = 0;
			// The allowed-app count is the number of comma-separated entries in exceptapp, so
			// "a,b,c" gives 3 and an empty value gives 0. Html.fromHtml renders that number in the
			// highlight color.
			if (!MyUtils.isEmpty(item.exceptapp)) {
				String[] exceps = item.exceptapp.split(",");
				allownum = exceps.length;

			}
			String tips = "允许<font color='#00c69e'>" + allownum + "</font>个程序使用";
			allowtips.setText(Html.fromHtml(tips));

			final CheckBox sw_on = holder.getView(R.id.id_cb_ctrl);
			final TextView statusTv = holder.getView(R.id.id_tv_status); // 状态
			// Demo mode attaches no checked listener, so the switch can only show the add-child
			// dialog on click.
			if (!ConstantValue.DemoData) {
				sw_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// setRuleOn_off takes the activity fields ruleid and isOn for its worker,
						// so both must be assigned before it is called.
						ruleid = mDatas.get(position).id;
						isOn = isChecked;
						// convert's own setChecked below fires this listener on every bind, but it
						// passes the stored state, so isOn matches statusMap and no server call
						// follows. Only a user flip differs: it shows the pending status text and
						// calls setRuleOn_off. statusMap must already hold this rule's id.
						if (isOn != statusMap.get(ruleid)) {
							if (isOn) {
								statusTv.setTextAppearance(TimeSetActivity.this, R.style.Text_style_H8);
								statusTv.setText(R.string.on_ing);
							} else {
								statusTv.setTextAppearance(TimeSetActivity.this, R.style.Text_style_H5);
								statusTv.setText(R.string.off_ing);
							}
							setRuleOn_off();
						}
						// Storing the requested state at once makes rebinds during the call show
						// it; setRuleOn_off's callbacks later overwrite it with the outcome.
						statusMap.put(ruleid, isOn);

					}
				});
			}

			sw_on.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ConstantValue.DemoData) {
						ApiClient.getInstance().showAddChildDialog(myContext);
					}
				}
			});
			// The row's state comes from statusMap rather than the rule object, so a toggle made
			// since the last load survives scrolling and rebinding.
			boolean status = statusMap.get(item.id);
			if (status) {
				statusTv.setTextAppearance(mContext, R.style.Text_style_H8);
				statusTv.setText(R.string.on_ing);
			} else {
				statusTv.setTextAppearance(mContext, R.style.Text_style_H5);
				statusTv.setText(R.string.off_ing);
			}
			sw_on.setChecked(status);
		}

		/**
		 * Turns a seven-bit day mask into text. 127 (1+2+...+64, every index) gives the all-days
		 * string, 96 (32+64, indexes 5 and 6, Saturday and Sunday) the weekend string, and 31
		 * (1+2+4+8+16, Monday to Friday) the weekday string. Any other mask lists the short name
		 * of each index i whose 2^i hasPurview accepts, joined by a full-width comma.
		 */
		private String getRepeatDayStr(int repeat) {
			String repStr = "";
			if (repeat == 127) {
				repStr = mContext.getResources().getString(R.string.all_repeat);
			} else if (repeat == 96) {
				repStr = mContext.getResources().getString(R.string.weekend_repeat);
			} else if (repeat == 31) {
				repStr = mContext.getResources().getString(R.string.week_repeat);
			} else {
				int count = 0;
				for (int i = 0; i < weekdayShort.length; i++) {
					if (MyUtils.hasPurview(repeat, (int) Math.pow(2, i))) {
						if (count == 0) {
							repStr += weekdayShort[i];
						} else {
							repStr = repStr + "，" + weekdayShort[i];
						}
						count++;
					}
				}
			}
			return repStr;
		}

	}

	/**
	 * dp转px
	 */
	private int dp2px(int dp) {
		// Multiplies by the display density and truncates to int, so at density 2.0 the 90 dp
		// delete button is 180 px wide.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

}
