/*
 * Runs the parent app's main screen for the selected child device, showing its online state, the
 * app it used last, the parent's VIP status and a quick lock toggle, and opening the feature
 * screens. Each server call runs on its own background thread through BaseRunnable or a plain
 * Runnable, and results come back as integer codes to mHandler, which does the view updates on the
 * main thread. The selected device, child, device list, last usage and online flag live in static
 * ConstantValue fields, which the tasks read when they run. Locking goes initLockRule, then 6001,
 * lockScreen, 6003, a polling timer, then 6004 or 6002. A pull-to-refresh sets pullRefreshState
 * and is closed by message 1, 10101 or 9001.
 */
package com.sytevo.parent.activity;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sytevo.parent.AppManager;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.UpdateManager;
import com.sytevo.parent.activity.location.LocationActivity;
import com.sytevo.parent.activity.report.DataReportActivity;
import com.sytevo.parent.activity.screenshot.ScreenActivity;
import com.sytevo.parent.activity.settings.ChildBarcodeActivity;
import com.sytevo.parent.activity.settings.CompleteInfoActivity;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.thrift.TException;

public class MainActivity extends BaseActivity
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Values for lockCode: INLOCKED is set when 6002 shows a locked device, LOCKING while a lock
     * waits for the device to confirm, and UNLOCK when 6002 shows it unlocked.
     */
    private static final int INLOCKED = 1001;
    private static final int LOCKING = 1002;
    private static final int UNLOCK = 1003;
    ImageButton mBtnTimelimit;
    ImageButton mBtnHelp;
    ImageButton mBtnTimeSet;
    ImageButton mBtnDatareport;
    ImageButton mBtnLocation;
    ImageButton mBtnQuickBreak;
    ImageButton mBtnScreenShot;
    Button mBtnUpgrade;
    View mLayoutlasteduse;
    View mLayoutTimeLimit;
    View mLayoutTimeset;
    View mLayoutReport;
    View mLayoutLocation;
    View mLayoutBreak;
    View mLayoutScreenShot;
    TextView appName;
    ImageView appIcon;
    TextView useTime;
    TextView mTvViptips;
    TextView tipsOffline;
    ImageView mIvstatus;
    // 用于切换设备
    TextView mTvDevName;
    View mTitleBar;
    View mDevLayout;
    ListView mLvDevs;
    PopAdapter mPopAdapter;
    PopupWindow mPopupWindow;
    PullToRefreshScrollView mScrollView;
    TextView mTvQuickbreak;
    AppContext appContext;
    List<TKmChild> mChildList;
    List<TKmEquipmentDetails> mEquips;
    List<TKmEquipment> mEquipList;
    /**
     * Filled by initUserInfo from the server's getVipTime answer, which is also passed to
     * ApiClient.saveUserVipTime.
     */
    long viptime = 0L;
    // 下拉刷新
    int pullRefreshState = -1;
    // 是否已经锁定状态
    boolean isLock = false;
    /**
     * Starts at -1 before any lock action. onClick reads it with isLock to decide whether a press
     * of quick break means lock or cancel.
     */
    int lockCode = -1;
    /**
     * Counts status polls in the current lock attempt. The timer runs at 1 s and then every 2 s,
     * so the 11th poll, at about 21 s, passes the limit of 10 and gives up.
     */
    int lockPollCount = 0;
    /**
     * The rule last delivered by message 6001. The polling task sets its on flag to false when it
     * gives up.
     */
    TKmControlRuleInfo lockRule;
    /**
     * Created fresh for each lock attempt in message 6003. It is cancelled on 6004, on give-up or
     * failure, on a quick break press and in onDestroy.
     */
    TimerTask lockStatusTask;
    Timer lockStatusTimer;
    /**
     * Index in mEquips of the device picked last from the popup, set by loadNew.
     */
    int curr_pos = 0;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Created with the activity on the main thread, so it binds to the main looper and every code
     * below runs there, whichever thread sent it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    mLayoutlasteduse.setVisibility(View.GONE);
                    break;
                // Sent after app infos load and when the device is found online. It starts the
                // background fetch of the latest app usage.
                case 0: {
                    updateLastUse();
                }

                break;
                case 1: {
                    // Looks up name and icon URL in the cache that initAppInfos fills through
                    // initAppInfoCache, so app infos must be loaded before this message can show a
                    // name.
                    TKmAppInfo appInfo = AppInfoUtil.getInstance().getAppInfo(ConstantValue.lastAppUsage.appid);
                    if (ConstantValue.lastAppUsage != null && appInfo != null) {
                        // The URL is stored as the view's tag and the icon reset to the default,
                        // so a blank placeholder shows until the image loader finishes.
                        appIcon.setTag(appInfo.url);
                        appIcon.setImageResource(R.mipmap.default_app_icon);
                        if (appIcon.getTag() != null && appIcon.getTag().equals(appInfo.url)) {
                            imageLoader.displayImage(appInfo.url, appIcon);
                        }
                        appName.setText(appInfo.name);
                        // Usage under one minute old shows a fixed label instead of a relative
                        // time. Example: 30 s ago gives 30000 < 60000, so the label; 5 minutes ago
                        // gives 300000, which goes to friendly_time.
                        if (System.currentTimeMillis() - ConstantValue.lastAppUsage.time < 60000L) {
                            useTime.setText("正在");
                        } else {
                            useTime.setText(MyUtils.friendly_time(ConstantValue.lastAppUsage.time));
                        }
                    }
                    // A positive pullRefreshState means a pull-to-refresh is in progress. This is
                    // the normal end of the refresh chain initAppInfos -> 0 -> updateLastUse -> 1.
                    if (pullRefreshState > 0) {
                        pullRefreshState = -1;
                        mScrollView.onRefreshComplete();
                    }
                }
                break;
                case 2: {
                    // Repaints the VIP tip from ApiClient. Normal users see the plain tip and the
                    // upgrade text; VIP users see the remaining days from getVipRemainDayStr and
                    // the renew text.
                    if (!ApiClient.getInstance().isVip()) {
                        String tips = "您是<font color='#00c69e'><b>普通版</b></font>用户";
                        mTvViptips.setText(Html.fromHtml(tips));
                        mBtnUpgrade.setText(R.string.upgrade_premium);
                    } else {
                        String only = ApiClient.getInstance().getVipRemainDayStr(ConstantValue.KmUser.userid);
                        String tips = "您是<font color='#00c69e'><b>VIP版</b></font>用户 剩余" + only;
                        mTvViptips.setText(Html.fromHtml(tips));
                        mBtnUpgrade.setText(R.string.now_renew);
                    }
                }
                break;
                case 6001: {
                    // Sent by initLockRule. Arg 6100 (lock) and 6200 (unlock) push the rule to the
                    // server via lockScreen; any other arg, such as 10000, only repaints the
                    // button from rule.on.
                    lockRule = (TKmControlRuleInfo) msg.obj;
                    if (msg.arg1 == 6100 || msg.arg1 == 6200) {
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
                }
                break;
                case 6002: {
                    System.out.println("6002--1-更新状态");
                    // Final display of a lock change. isLock was set from rule.on in initLockRule
                    // before this message was queued, and the matching lockCode is stored for
                    // onClick.
                    if (isLock) {
                        lockCode = INLOCKED;
                        ToastUtil.showShortToast(MainActivity.this, R.string.msg_locked);
                        mTvQuickbreak.setText(R.string.title_quick_unlock);
                        mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break_white);
                        mBtnQuickBreak.setBackgroundResource(R.mipmap.i_bg_break);
                    } else {
                        lockCode = UNLOCK;
                        ToastUtil.showShortToast(MainActivity.this, R.string.msg_unlocked);
                        mTvQuickbreak.setText(R.string.title_quick_break);
                        mBtnQuickBreak.setImageResource(R.mipmap.i_fg_break);
                        mBtnQuickBreak.setBackgroundResource(R.drawable.selector_bg_btn_monitor);
                    }
                }
                break;
                case 6003: {
                    System.out.println("6003--1-");
                    // Sent after lockScreen saved the rule on the server. A lock shows the pending
                    // look and starts polling; an unlock goes straight to the 6002 display.
                    if (isLock) {
                        ToastUtil.showShortToast(MainActivity.this, R.string.msg_lockling);
                        mBtnQuickBreak.setImageResource(R.mipmap.i_fg_locking);
                        mBtnQuickBreak.setBackgroundResource(R.mipmap.i_bg_locking);

                        System.out.println("6003--2-创建timer");
                        // Reset so each lock attempt gets its own budget of polls.
                        lockPollCount = 0;

                        lockStatusTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's thread, so it only posts to mHandler and
                                // touches no views. Each poll opens a new service client.
                                try {
                                    KmServiceClient kmclient = new KmServiceClient();
                                    ParentService.Client client = kmclient.open(MainActivity.this);
                                    boolean islock = client.isEquipmentLocked(AppContext.getInstance().getSignUser(false),
                                            ConstantValue.KmEquip_Child.getChildId(), ConstantValue.KmEquip_Child.getId());
                                    lockPollCount++;
                                    // Kept at LOCKING during polling so a press of quick break
                                    // meanwhile cancels rather than locking again.
                                    lockCode = LOCKING;
                                    System.out.println("6003--3-第" + lockPollCount + "获取状态-isLock=" + islock);
                                    // The server reports the device locked, so 6004 stops the
                                    // timer and shows the locked state.
                                    if (islock) {
                                        mHandler.sendEmptyMessage(6004);
                                    }
                                    // Give-up path: marks the rule off and calls
                                    // initLockRule(6200), which posts 6001 with 6200; lockScreen
                                    // then saves an unlock rule and 6003, with isLock now false,
                                    // leads to 6002 showing the unlocked state.
                                    if (lockPollCount > 10) {
                                        lockStatusTimer.cancel();
                                        lockRule.on = false;
                                        initLockRule(6200);
                                    }
                                } catch (TException e) {
                                    e.printStackTrace();
                                    lockStatusTimer.cancel();
                                    lockRule.on = false;
                                    initLockRule(6200);
                                    System.out.println("6003--3-第" + lockPollCount + "获取状态TException");
                                } catch (Exception e) {
                                    lockStatusTimer.cancel();
                                    lockRule.on = false;
                                    initLockRule(6200);
                                    System.out.println("6003--3-第" + lockPollCount + "获取状态Exception");
                                    e.printStackTrace();
                                }
                            }
                        };

                        // A daemon timer, so its thread does not keep the process alive; first
                        // poll after 1000 ms, then every 2000 ms.
                        lockStatusTimer = new Timer(true);
                        lockStatusTimer.schedule(lockStatusTask, 1000, 2000);
                    } else {
                        System.out.println("6003--4-解锁");
                        mHandler.sendEmptyMessage(6002);
                    }
                }
                break;

                case 6004: {
                    System.out.println("6004--1-锁定成功");
                    // Stops polling; isLock is still true, so 6002 shows the locked state and sets
                    // INLOCKED.
                    if (lockStatusTimer != null) {
                        lockStatusTimer.cancel();
                    }
                    mHandler.sendEmptyMessage(6002);
                }
                break;

                case 7001: {
                    // Sent by updateEquipOnline with 1000 when online or -1 when offline. An
                    // online device also triggers message 0 to reload the last used app.
                    int status = (int) msg.obj;
                    if (status > 0) {
                        mIvstatus.setImageResource(R.mipmap.i_online);
                        tipsOffline.setVisibility(View.GONE);
                        mLayoutlasteduse.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mIvstatus.setImageResource(R.mipmap.i_offline);
                        tipsOffline.setVisibility(View.VISIBLE);
                        mLayoutlasteduse.setVisibility(View.GONE);
                    }
                }
                break;
                case 8001: {
                    // Sent by initEquipment after it put the fresh list into ConstantValue. If
                    // that static is null the persisted "KmEquip_Child_List" object is used, and
                    // the list is handed to the popup adapter.
                    mEquips = new ArrayList<TKmEquipmentDetails>();
                    if (ConstantValue.KmEquip_Child_List == null) {
                        mEquips = (ArrayList<TKmEquipmentDetails>) AppContext.getInstance().readObject("KmEquip_Child_List");
                        ConstantValue.KmEquip_Child_List = mEquips;
                    }
                    mEquips = ConstantValue.KmEquip_Child_List;
                    mPopAdapter.onDataChange(mEquips);
                }
                break;
                // This ends a pull-to-refresh when initAppInfos or updateLastUse fails, or no usage
                // is found, so the spinner does not stay up.
                case 10101: {
                    if (pullRefreshState > 0) {
                        pullRefreshState = -1;
                        mScrollView.onRefreshComplete();
                    }
                }
                break;
                // Sent by onRefresh when there is no network. It closes the refresh view without
                // checking pullRefreshState.
                case 9001: {
                    ToastUtil.showNetWorkError(MainActivity.this);
                    mScrollView.onRefreshComplete();
                }
                break;

                case 100003: {
                    // Sent when the account has no children. It opens CompleteInfoActivity and
                    // finishes this screen through AppManager.
                    Intent intent = new Intent(MainActivity.this, CompleteInfoActivity.class);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                }
                break;
                // Message 100005 is sent when the children have no device yet. It opens the first
                // child's binding code.
                case 100005: {
                    Intent intent = new Intent(MainActivity.this, ChildBarcodeActivity.class);
                    intent.putExtra("childid", mChildList.get(0).id);
                    startActivity(intent);
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, since initView reads the selected device name and
        // initPopWindow builds its adapter on mEquips. initEvents must follow initView, because it
        // attaches listeners to the views found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_setting);
        appContext = (AppContext) getApplication();
        initData();
        initView();
        initUserInfo();
        initEvents();
        updateEquipOnline();
        // The help screen opens on each create while "kmp_first_child" is true, which is its
        // default; this class does not write that key.
        SharedPreferences sp = getSharedPreferences("kmp_first_add_child", MODE_PRIVATE);
        boolean isFirstChild = sp.getBoolean("kmp_first_child", true);
        if (isFirstChild) {
            Intent help = new Intent(MainActivity.this, HelpActivity.class);
            help.putExtra("type", 1);
            startActivity(help);
        }

        //初始化IM
        AppContext.getInstance().loginIM();

        // 启动关联，检测是否更新版本升级
        UpdateManager manager = new UpdateManager(MainActivity.this);
        manager.checkUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * updateCurrEuip runs first to pick up a device switch made on another screen. With network,
     * user info, lock rule, child and device lists and online state are reloaded. On first launch
     * onCreate and onResume both issue these requests.
     */
    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("---onResume--MainActivity-");
        updateCurrEuip();
        if (hasNetWork()) {
            initUserInfo();
            initLockRule(10000);
            initEquip_CHild();
            updateEquipOnline();
        } else {
            ToastUtil.showNetWorkError(this);
        }
        // Starts the analytics session; onPause ends it, so the two calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops lock polling, so the task does not keep posting to mHandler after the screen is
        // gone.
        if (lockStatusTimer != null) {
            lockStatusTimer.cancel();
        }
    }

    /**
     * Takes the device list from ConstantValue, or from the persisted "KmEquip_Child_List" object
     * when the static is null, and the selected device from "KmEquip_Child" the same way. Then it
     * marks checked only the entry whose id matches the selected device. Example: ids [5, 7] with
     * device 7 selected gives [false, true]. A selected device is expected whenever the list is
     * non-null.
     */
    private void initData() {
        mEquips = new ArrayList<TKmEquipmentDetails>();
        if (ConstantValue.KmEquip_Child_List == null) {
            mEquips = (ArrayList<TKmEquipmentDetails>) AppContext.getInstance().readObject("KmEquip_Child_List");
            ConstantValue.KmEquip_Child_List = mEquips;
        } else {
            mEquips = ConstantValue.KmEquip_Child_List;
        }

        if (ConstantValue.KmEquip_Child == null) {
            ConstantValue.KmEquip_Child = (TKmEquipmentDetails) appContext.readObject("KmEquip_Child");
        }

        if (mEquips != null) {
            for (int i = 0; i < mEquips.size(); i++) {
                if (mEquips.get(i).getId() == ConstantValue.KmEquip_Child.getId()) {
                    mEquips.get(i).setChecked(true);
                } else {
                    mEquips.get(i).setChecked(false);
                }
            }
        }
    }

    /**
     * initAppInfos and initLockRule(10000) are started before some views are found. Their results
     * come back as handler messages, which run only after onCreate returns, when every view field
     * is assigned.
     */
    private void initView() {
        appIcon = (ImageView) findViewById(R.id.id_iv_appicon);
        appName = (TextView) findViewById(R.id.id_tv_appname);
        useTime = (TextView) findViewById(R.id.id_tv_time);
        mTvViptips = (TextView) findViewById(R.id.id_vip_tips);
        // Shows the normal user tip until message 2 repaints it from the server's VIP time.
        String tips = "您是<font color='#00c69e'><b>普通版</b></font>用户";
        mTvViptips.setText(Html.fromHtml(tips));
        tipsOffline = (TextView) findViewById(R.id.id_tv_offline_tips);
        mTvQuickbreak = (TextView) findViewById(R.id.id_tv_quick_break);
        initAppInfos();
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.id_scrollview_main);

        mLayoutlasteduse = findViewById(R.id.id_lasteduse);
        mLayoutTimeLimit = findViewById(R.id.id_timelimit);
        mLayoutTimeset = findViewById(R.id.id_schedule);
        mLayoutReport = findViewById(R.id.id_report);
        mLayoutLocation = findViewById(R.id.id_location);
        mLayoutBreak = findViewById(R.id.id_quickbreak);
        mLayoutScreenShot = findViewById(R.id.id_screenshot);

        mBtnHelp = (ImageButton) findViewById(R.id.id_btn_help);
        mBtnTimelimit = (ImageButton) findViewById(R.id.id_btn_ds_timelimit);
        mBtnTimeSet = (ImageButton) findViewById(R.id.id_btn_ds_schedule);
        mBtnDatareport = (ImageButton) findViewById(R.id.id_btn_ds_report);
        mBtnLocation = (ImageButton) findViewById(R.id.id_btn_ds_location);
        mBtnQuickBreak = (ImageButton) findViewById(R.id.id_btn_ds_quick_break);
        mBtnScreenShot = (ImageButton) findViewById(R.id.id_btn_screenshot);

        mBtnUpgrade = (Button) findViewById(R.id.id_btn_upgrade);
        initLockRule(10000);
        // 切换孩子设备布局
        mTvDevName = (TextView) findViewById(R.id.id_tv_devname);
        mTitleBar = findViewById(R.id.id_titlebar);
        mDevLayout = findViewById(R.id.id_btn_devlist);
        mIvstatus = (ImageView) findViewById(R.id.id_equip_status);

        TKmEquipmentDetails curr_eq = ConstantValue.KmEquip_Child;
        // Titles the screen with the selected device's name from ConstantValue.
        mTvDevName.setText(curr_eq.getChild_EquipName());
        updateEquipOnline();
        initPopWindow();
    }

    /**
     * The popup and its adapter are built only once. The width is 60% of the screen, so 1080 px
     * gives 648 px, and the last constructor argument makes it focusable.
     */
    private void initPopWindow() {
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.dev_popupwindow, null);
            mLvDevs = (ListView) contentView.findViewById(R.id.id_lv_dev_list);
            mPopAdapter = new PopAdapter(this, mEquips, R.layout.item_equipment_popwindow);
            mLvDevs.setAdapter(mPopAdapter);
            mPopupWindow = new PopupWindow(contentView, new Double(ConstantValue.screenWidth * 0.6).intValue(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 出去后自动隐藏

        // Shows the tick on the tapped row, switches to that device through loadNew and closes the
        // popup.
        mLvDevs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                View v = view.findViewById(R.id.id_iv_selected);
                v.setVisibility(View.VISIBLE);
                loadNew(i);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Centers the popup horizontally below the title area. Example: screen 1080 and popup 648 give
     * x = 540 - 324 = 216, and y is the clicked view's height plus the status bar plus 4 px.
     */
    private void showPopupWindow(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                ConstantValue.screenWidth / 2 - mPopupWindow.getWidth() / 2,
                parent.getHeight() + DensityUtil.getStatusBarHeight(MainActivity.this) + 4);
    }

    /**
     * Switches the selected device. ConstantValue.KmEquip_Child is set and persisted first,
     * because initAppInfos, updateEquipOnline and initLockRule read it when their threads run.
     */
    private void loadNew(int position) {
        curr_pos = position;
        mTvDevName.setText(mEquips.get(position).getChild_EquipName());
        ConstantValue.KmEquip_Child = mEquips.get(position);
        AppContext.getInstance().saveObject("KmEquip_Child", ConstantValue.KmEquip_Child);
        ConstantValue.KmChild = mEquips.get(position).getChild();
        initAppInfos();
        mPopAdapter.onDataChange(mEquips);
        updateEquipOnline();
        initLockRule(10000);
    }


    /**
     * Detects a device switch made elsewhere by comparing the selected device's name with the
     * title text. On a mismatch it persists the selection, updates the static child and reloads
     * the same data as loadNew.
     */
    private void updateCurrEuip() {
        if (!ConstantValue.KmEquip_Child.getChild_EquipName().equals(mTvDevName.getText().toString())) {
            mTvDevName.setText(ConstantValue.KmEquip_Child.getChild_EquipName());
            AppContext.getInstance().saveObject("KmEquip_Child", ConstantValue.KmEquip_Child);
            ConstantValue.KmChild = ConstantValue.KmEquip_Child.getChild();
            initAppInfos();
            mPopAdapter.onDataChange(mEquips);
            updateEquipOnline();
            initLockRule(10000);
        }
    }


    /**
     * Each feature has a container layout and an inner button; both route to onClick, where their
     * ids share a case.
     */
    private void initEvents() {

        mDevLayout.setOnClickListener(this);
        mScrollView.setOnRefreshListener(this);
        mLayoutTimeLimit.setOnClickListener(this);
        mLayoutTimeset.setOnClickListener(this);
        mLayoutReport.setOnClickListener(this);
        mLayoutLocation.setOnClickListener(this);
        mLayoutBreak.setOnClickListener(this);
        mLayoutScreenShot.setOnClickListener(this);
        mBtnHelp.setOnClickListener(this);
        mBtnTimelimit.setOnClickListener(this);
        mBtnTimeSet.setOnClickListener(this);
        mBtnDatareport.setOnClickListener(this);
        mBtnLocation.setOnClickListener(this);
        mBtnQuickBreak.setOnClickListener(this);
        mBtnScreenShot.setOnClickListener(this);
        mBtnUpgrade.setOnClickListener(this);
        mTvViptips.setOnClickListener(this);
    }

    /**
     * Dispatches taps by view id. Time schedules need VIP, otherwise ApiClient shows its VIP
     * dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_timelimit:
            case R.id.id_btn_ds_timelimit: {
                Intent timelimitIntent = new Intent(this, TimeLimitActivity.class);
                startActivity(timelimitIntent);
            }
            break;

            case R.id.id_schedule:
            case R.id.id_btn_ds_schedule: {
                if (ApiClient.getInstance().isVip()) {
                    Intent timesetIntent = new Intent(this, TimeSetActivity.class);
                    startActivity(timesetIntent);
                } else {
                    ApiClient.getInstance().showVipDialog(MainActivity.this);
                }
            }
            break;

            case R.id.id_report:
            case R.id.id_btn_ds_report: {
                Intent reportIntent = new Intent(this, DataReportActivity.class);
                startActivity(reportIntent);
            }
            break;
            case R.id.id_location:
            case R.id.id_btn_ds_location: {
                Intent locationIntent = new Intent(this, LocationActivity.class);
                startActivity(locationIntent);
            }
            break;
            case R.id.id_quickbreak:
            case R.id.id_btn_ds_quick_break: {
                // Quick break works only when updateEquipOnline last found the device online. A
                // pending or active lock is cancelled: polling stops and initLockRule(6200) starts
                // the unlock chain. Otherwise initLockRule(6100) starts a lock.
                if (ConstantValue.equipOnline) {
                    if (lockCode == LOCKING || isLock == true) {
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
                    ToastUtil.showShortToast(MainActivity.this, R.string.tips_offline);
                }
            }
            break;
            case R.id.id_screenshot:
            case R.id.id_btn_screenshot: {
                Intent screen = new Intent(MainActivity.this, ScreenActivity.class);
                startActivity(screen);
            }
            break;
            case R.id.id_btn_devlist: {
                showPopupWindow(view);
            }
            break;
            case R.id.id_btn_help: {
                Intent help = new Intent(MainActivity.this, HelpActivity.class);
                help.putExtra("type", 1);
                startActivity(help);
            }
            break;
            case R.id.id_vip_tips:
            case R.id.id_btn_upgrade: {
                Intent upgradeIntent = new Intent(this, UpgradeActivity.class);
                startActivity(upgradeIntent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Fetches the VIP time, stores it in ApiClient and posts message 2 to repaint the tip. Without
     * network, message 2 is still posted if ApiClient reports it is initialized, so a cached
     * status shows.
     */
    private void initUserInfo() {
        BaseRunnable initUserInfo = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(true);
                viptime = client.getVipTime(user);
                ApiClient.getInstance().saveUserVipTime(viptime);
                return viptime;
            }

            @Override
            public void DoResult(Object object) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("526--main");
                }
            }

            @Override
            public void NoNetworkException() {
                if (ApiClient.getInstance().isInit()) {
                    mHandler.sendEmptyMessage(2);
                }
            }
        };
        new Thread(initUserInfo).start();
    }


    /**
     * Builds the rest rule on a background thread and posts it as 6001 with the given arg. A
     * stored rule from ControlRuleUtil is reused; without one a new rule is made for the current
     * parent, child and device with appId 1. 6100 turns it on, 6200 off, and any other arg keeps
     * the stored value. Example: arg 10000 with a stored rule that is on makes isLock true, and
     * the button shows the unlock text.
     */
    private void initLockRule(final int msgarg1) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TKmControlRuleInfo rule = ControlRuleUtil.getInstance().getRestRule(MainActivity.this);
                Message msg = new Message();
                msg.what = 6001;
                msg.arg1 = msgarg1;

                if (rule == null) {
                    rule = new TKmControlRuleInfo();
                    rule.parentId = ConstantValue.KmUser.userid;
                    rule.childId = ConstantValue.KmEquip_Child.getChildId();
                    rule.equipmentId = ConstantValue.KmEquip_Child.getId();
                    rule.appId = 1;
                    rule.on = false;
                    if (msgarg1 == 6100) {
                        rule.on = true;
                    }
                    rule.creattime = System.currentTimeMillis();
                } else {
                    if (msgarg1 == 6100) {
                        rule.on = true;
                        lockCode = LOCKING;
                    } else if (msgarg1 == 6200) {
                        rule.on = false;
                    }
                }
                // isLock is set here, before the handler sees the rule, so 6002, 6003 and onClick
                // read the new state.
                isLock = rule.on;
                msg.obj = rule;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Saves the rule on the server, then stores the server's copy through ControlRuleUtil so the
     * next initLockRule reads it, and posts 6003. When isLock is true, lockCode becomes LOCKING
     * here, which also covers a rule that initLockRule created new.
     */
    private void lockScreen(final TKmControlRuleInfo controlRule) {
        new Thread(new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(false);
                return client.saveControlRuleInfo(user, controlRule);
            }

            @Override
            public void DoResult(Object object) {
                TKmControlRuleInfo rule = (TKmControlRuleInfo) object;
                ControlRuleUtil.getInstance().saveControlRuleInfo(MainActivity.this, rule);
                Message msg = new Message();
                if (isLock) {
                    lockCode = LOCKING;
                }
                msg.what = 6003;
                mHandler.sendMessage(msg);
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("607--main");
                }
            }

            @Override
            public void NoNetworkException() {

            }
        }).start();
    }

    /**
     * Loads the child list and all devices for the signed-in user. 1001 is only a non-null marker.
     * No children posts 100003; children without devices posts 100005; otherwise initEquipment
     * rebuilds the device list.
     */
    private void initEquip_CHild() {
        BaseRunnable getCHild_equipRunnable = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = appContext.getSignUser(false);
                mChildList = client.getChildList(user);
                mEquipList = client.getAllEquipment(AppContext.getInstance().getSignUser(false));
                return 1001;
            }

            @Override
            public void DoResult(Object object) {
                if (object != null) {
                    if (mChildList.size() > 0) {
                        if (mEquipList.size() > 0) {
                            initEquipment();
                        } else {
                            mHandler.sendEmptyMessage(100005);
                        }
                    } else {
                        mHandler.sendEmptyMessage(100003);
                    }
                }
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("643--main");
                }
            }

            @Override
            public void NoNetworkException() {

            }
        };
        new Thread(getCHild_equipRunnable).start();
    }

    /**
     * Wraps each TKmEquipment in a TKmEquipmentDetails and attaches the first child whose id
     * equals the device's childId; a device without a matching child has no child set. The list is
     * persisted, put into ConstantValue and shown through 8001.
     */
    private void initEquipment() {
        List<TKmEquipmentDetails> equip_childs = new ArrayList<>();
        List<TKmEquipmentDetails> equiplist = new ArrayList<>();
        for (TKmEquipment teq : mEquipList) {
            TKmEquipmentDetails equip_child = new TKmEquipmentDetails(teq);
            for (TKmChild tchild : mChildList) {
                if (tchild.id == teq.childId) {
                    equip_child.setChild(tchild);
                    break;
                }
            }
            equiplist.add(equip_child);
        }
        AppContext.getInstance().saveObject("KmEquip_Child_List", equiplist);
        ConstantValue.KmEquip_Child_List = equiplist;
        mHandler.sendEmptyMessage(8001);
    }

    /**
     * Asks the server for all devices and finds the selected one by id. It counts as online if it
     * was last seen under 15 minutes ago (900000 ms). Example: last seen 10 minutes ago gives
     * 600000 < 900000, so online with 1000. A device missing from the list stays offline with -1.
     */
    private void updateEquipOnline() {
        BaseRunnable getStatusRunnable = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(false);
                List<TKmEquipment> list = client.getAllEquipment(user);
                return list;
            }

            @Override
            public void DoResult(Object object) {
                List<TKmEquipment> list = (List<TKmEquipment>) object;
                long equipId = ConstantValue.KmEquip_Child.getId();
                Message msg = new Message();
                msg.obj = -1;
                msg.what = 7001;
                // Reset before the loop, so an earlier online result does not remain once the
                // device goes quiet.
                ConstantValue.equipOnline = false;
                for (TKmEquipment tKmEquipment : list) {
                    if (equipId == tKmEquipment.getId()) {
                        if (System.currentTimeMillis() - tKmEquipment.getLasttime() < 15 * 60 * 1000) {
                            msg.obj = 1000;
                            ConstantValue.equipOnline = true;
                        }
                    }
                }
                mHandler.sendMessage(msg);
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("725--main");
                }
            }

            @Override
            public void NoNetworkException() {

            }
        };
        new Thread(getStatusRunnable).start();
    }

    /**
     * Fetches the latest app usage of the selected device into ConstantValue.lastAppUsage; 4097 is
     * a marker that DoResult checks. A record leads to message 1; no record or an error leads to
     * 10101, which ends an open refresh.
     */
    private void updateLastUse() {
        BaseRunnable initInfos = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(false);
                ConstantValue.lastAppUsage = client.getTheLatestAppUsage(user, ConstantValue.KmEquip_Child.getId());
                return 4097;
            }

            @Override
            public void DoResult(Object object) {
                // With no usage record, only the VIP tips are refreshed (message 2), and 10101
                // ends a pull-to-refresh in progress.
                if (((int) object == 4097) && ConstantValue.lastAppUsage != null) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(10101);
                }
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("756--main");
                }
                mHandler.sendEmptyMessage(10101);
            }

            @Override
            public void NoNetworkException() {

            }
        };
        new Thread(initInfos).start();
    }

    /**
     * Gets every app id on the selected device, then the app infos for those ids, and caches them
     * in AppInfoUtil so message 1 can map an app id to its name and icon. Message 0 follows to
     * load the last usage.
     */
    private void initAppInfos() {
        BaseRunnable initAppInfosRunnable = new BaseRunnable(this) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {
                KmServiceClient _kmclient = new KmServiceClient();
                kmclient = _kmclient;
                ParentService.Client client = kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(false);
                List<Long> appids = client.getEquipmentAllAPP(user, ConstantValue.KmEquip_Child.getId());
                ConstantValue.appInfoList = client.getAppInfoByIDs(AppContext.getInstance().getSignUser(false), appids);
                return true;
            }

            @Override
            public void DoResult(Object object) {
                boolean isUpdate = (boolean) object;
                if (isUpdate && ConstantValue.appInfoList != null) {
                    AppInfoUtil.getInstance().initAppInfoCache(ConstantValue.appInfoList);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void DoError(int error) {
                if (error == 1) {
                    System.out.println("795--main");
                }
                // A failure here ends an open pull-to-refresh. On success it ends when updateLastUse
                // answers.
                if (pullRefreshState > 0) {
                    mHandler.sendEmptyMessage(10101);
                }
            }

            @Override
            public void NoNetworkException() {
                if (pullRefreshState > 0) {
                    mHandler.sendEmptyMessage(10101);
                }
            }
        };
        new Thread(initAppInfosRunnable).start();
    }

    /**
     * Stamps the refresh header with the current date and time and sets pullRefreshState to 100,
     * marking a refresh as open. It stays open until the initAppInfos chain reaches message 1 or
     * 10101. Without network, message 9001 closes it.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (hasNetWork()) {
            String label = DateUtils.formatDateTime(MainActivity.this.mContext.getApplicationContext(),
                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            pullRefreshState = 100;
            initAppInfos();
            updateEquipOnline();
            initUserInfo();
        } else {
            mHandler.sendEmptyMessage(9001);
        }

    }
}
