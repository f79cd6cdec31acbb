/*
 * Hosts the app's four bottom tabs over a paging container of fragments, keeping the tab bar, the
 * pager and the login state in step. Tab clicks, page swipes and an incoming intent all route into
 * selectTab, which resets every tab to its normal icon and grey text, highlights one, and moves
 * the pager only when the change did not come from the pager itself. Login state sets the fourth
 * tab's label and can turn on the shared ConstantValue.DemoData flag. The back key uses a static
 * flag and a delayed handler message to require two presses within two seconds before the app
 * exits.
 */
package com.sytevo.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.R;
import com.sytevo.parent.UpdateManager;
import com.sytevo.parent.activity.edu.EduFragment;
import com.sytevo.parent.activity.recommend.RecomFragment;
import com.sytevo.parent.activity.settings.SettingFragment;
import com.sytevo.parent.adapter.FraViewPagerAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.api.BaseRunnable;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.DensityUtil;
import com.sytevo.parent.util.NoNetWorkException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseFragmentActivity implements
        View.OnClickListener {

    /**
     * Message code that clears isQuit; it is sent 2000 ms after the first back press.
     */
    private final static int QUIT_TOP = 266513;
    /**
     * Static, so the pending-exit state is shared by every instance of this activity within the
     * process.
     */
    private static boolean isQuit = false;
    private LinearLayout mTabMain;
    private LinearLayout mTabEdu;
    private LinearLayout mTabRecom;
    private LinearLayout mTabSettings;

    private ImageView mImgBtnMain;
    private ImageView mImgBtnEdu;
    private ImageView mImgBtnRecom;
    private ImageView mImgBtnSettings;

    private TextView mTvmain;
    private TextView mTvedu;
    private TextView mTvrecom;
    private TextView mTvsetting;

    private CustomViewPager mViewPager;

    FraViewPagerAdapter mPagerAdapter;
    /**
     * List position is the page index: 0 main, 1 edu, 2 recom, 3 settings; selectTab and onClick
     * use these same numbers.
     */
    List<Fragment> mFragments = new ArrayList<Fragment>();

    MainFragment mainFragment;
    EduFragment eduFragment;
    RecomFragment recomFragment;
    SettingFragment settingFragment;

    /**
     * Both lists are filled on the worker thread started by initEquip_CHild.
     */
    List<TKmChild> mChildList;
    List<TKmEquipment> mEquipList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_view);
        DensityUtil.getScreenParm(IndexActivity.this);
        // initView must run before initData, which writes to mTvsetting.
        initView();
        initData();
        // The IM login is requested once per creation, not on each resume.
        AppContext.getInstance().loginIM();
        UpdateManager updateManager = new UpdateManager(this);
        // An update check is requested every time this activity is created.
        updateManager.checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume so the fourth tab's label follows a login or logout made on
        // another screen.
        initData();
        MobclickAgent.onResume(IndexActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(IndexActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("----onNewIntent");
        if (intent != null) {
            // Only type 3 is handled, selecting the settings tab and moving the pager; a missing
            // extra yields -1 and changes nothing.
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 3:
                    selectTab(3, true);
                    break;
            }
        }
    }

    private void initData() {
        // Nothing here sets DemoData back to false; only DoResult in initEquip_CHild does that.
        if (AppContext.getInstance().isLogin()) {
            mTvsetting.setText("我");
        } else {
            mTvsetting.setText(R.string.login);
            ConstantValue.DemoData = true;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mViewPager = (CustomViewPager) findViewById(R.id.viewpager);

        mTabMain = (LinearLayout) findViewById(R.id.tab_01_layout);
        mTabEdu = (LinearLayout) findViewById(R.id.tab_02_layout);
        mTabRecom = (LinearLayout) findViewById(R.id.tab_03_layout);
        mTabSettings = (LinearLayout) findViewById(R.id.tab_04_layout);

        mTabMain.setOnClickListener(this);
        mTabEdu.setOnClickListener(this);
        mTabRecom.setOnClickListener(this);
        mTabSettings.setOnClickListener(this);


        mImgBtnMain = (ImageView) findViewById(R.id.btn_main);
        mImgBtnEdu = (ImageView) findViewById(R.id.btn_edu);
        mImgBtnRecom = (ImageView) findViewById(R.id.btn_recom);
        mImgBtnSettings = (ImageView) findViewById(R.id.btn_settings);

        mTvmain = (TextView) findViewById(R.id.tv_main);
        mTvedu = (TextView) findViewById(R.id.tv_edu);
        mTvrecom = (TextView) findViewById(R.id.tv_recom);
        mTvsetting = (TextView) findViewById(R.id.tv_settings);

        mainFragment = MainFragment.newInstance();
        eduFragment = EduFragment.newInstance();
        recomFragment = RecomFragment.newInstance();
        settingFragment = SettingFragment.newInstance();
        mFragments.add(mainFragment);
        mFragments.add(eduFragment);
        mFragments.add(recomFragment);
        mFragments.add(settingFragment);
        // The adapter receives the pager as well as the fragment list, in the page order set
        // above.
        mPagerAdapter = new FraViewPagerAdapter(getSupportFragmentManager(),
                mViewPager, mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // 页面切换时同步底部标签状态
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Reads the pager's current item instead of arg0, and passes click false because
                // the pager is already on that page, so setCurrentItem is not called again.
                int index = mViewPager.getCurrentItem();
                selectTab(index, false);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press arms isQuit, shows a hint and schedules QUIT_TOP two seconds later;
        // a second press before that message arrives finishes the activity and ends the process
        // with System.exit(0). Other keys are ignored, and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getApplicationContext(), R.string.back_again_exit,
                        Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(QUIT_TOP, 2000);

            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_01_layout:
                selectTab(0, true);
                break;
            case R.id.tab_02_layout:
                selectTab(1, true);
                break;
            case R.id.tab_03_layout:
                selectTab(2, true);
                break;
            case R.id.tab_04_layout:
                System.out.println("index-onclick:" + AppContext.getInstance().isLogin());
                // When logged out the fourth tab does not switch pages; ApiClient.Alibblogin is
                // given mHandler and this activity instead.
                if (AppContext.getInstance().isLogin()) {
                    selectTab(3, true);
                } else {
                    ApiClient.getInstance().Alibblogin(mHandler, this);
                }
                break;
            default:
                break;
        }

    }

    /**
     * index follows the fragment order; click is true when the request did not come from the
     * pager, so only then is the pager moved. Any index outside 0 to 3 leaves every tab reset.
     */
    public void selectTab(int index, boolean click) {
        resetTab();
        switch (index) {
            case 0:
                mTvmain.setTextColor(getResources()
                        .getColor(R.color.color_main_tunes));
                mImgBtnMain.setImageResource(R.mipmap.i_f_tab01_pressed);
                break;
            case 1:
                mTvedu.setTextColor(getResources().getColor(R.color.color_main_tunes));
                mImgBtnEdu.setImageResource(R.mipmap.i_f_tab02_pressed);
                break;
            case 2:
                mTvrecom.setTextColor(getResources().getColor(R.color.color_main_tunes));
                mImgBtnRecom.setImageResource(R.mipmap.i_f_tab03_pressed);
                break;
            case 3:
                // Selecting settings while logged out still highlights the tab and switches to
                // demo data; the settings page itself starts the login when it is shown.
                if (AppContext.getInstance().isLogin()) {
                    mTvsetting.setText("我");
                } else {
                    mTvsetting.setText(R.string.login);
                    ConstantValue.DemoData = true;

                }
                mTvsetting.setTextColor(getResources().getColor(R.color.color_main_tunes));
                mImgBtnSettings.setImageResource(R.mipmap.i_f_tab04_pressed);
                break;

            default:
                break;
        }

        if (click) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Clearing all four tabs first means at most one tab is highlighted after selectTab.
     */
    private void resetTab() {
        mImgBtnMain.setImageResource(R.mipmap.i_f_tab01_normal);
        mImgBtnEdu.setImageResource(R.mipmap.i_f_tab02_normal);
        mImgBtnRecom.setImageResource(R.mipmap.i_f_tab03_normal);
        mImgBtnSettings.setImageResource(R.mipmap.i_f_tab04_normal);

        mTvmain.setTextColor(getResources().getColor(R.color.color_666666));
        mTvedu.setTextColor(getResources().getColor(R.color.color_666666));
        mTvrecom.setTextColor(getResources().getColor(R.color.color_666666));
        mTvsetting.setTextColor(getResources().getColor(R.color.color_666666));
    }


    /**
     * Only QUIT_TOP is acted on; any other message code falls through the switch with no effect.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUIT_TOP:
                    isQuit = false;
                    break;
            }
        }
    };

    // 初始化设备信息和孩子信息
    private void initEquip_CHild() {
        // DoWork opens a service client, asks it for the signed-in user's children and equipment,
        // stores both lists in the activity's fields and returns the user id.
        BaseRunnable getCHild_equipRunnable = new BaseRunnable(IndexActivity.this) {

            @Override
            public Object DoWork() throws NoNetWorkException, TKmException,
                    Exception {
                KmServiceClient serviceClient = new KmServiceClient();
                kmclient = serviceClient;
                ParentService.Client client = serviceClient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(true);
                System.out.println("---------index----------" + user);
                mChildList = client.getChildList(user);
                mEquipList = client.getAllEquipment(user);
                System.out.println("---------index----mEquipList------"+ mEquipList);

                return user.getUserid();
            }

            @Override
            public void DoResult(Object object) {
                // A non-null result with at least one device turns demo data off, an empty
                // equipment list turns it on, and a null result leaves the flag as it was.
                if (object != null) {
                    if (mEquipList.size() > 0) {
                        System.out.println("index---289");
                        ConstantValue.DemoData = false;
                    } else {
                        System.out.println("index---292");
                        ConstantValue.DemoData = true;
                    }
                } else {
                    System.out.println("296--Index");
                }

            }

            @Override
            public void DoError(int error) {
                // Error code 1 only adds an extra log line; every error prints the second one.
                if (error == 1) {
                    System.out.println("306--Index");
                }
                System.out.println("308--Index");
            }

            @Override
            public void NoNetworkException() {

            }
        };

        // A plain thread keeps the service calls off the main thread.
        new Thread(getCHild_equipRunnable).start();


    }

}
