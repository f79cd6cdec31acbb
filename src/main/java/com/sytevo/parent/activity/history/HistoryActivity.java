/*
 * Hosts two usage-history pages in a ViewPager, the first sorted by time and the second by
 * duration, under a pair of text tabs that share a background marking the selected side. onCreate
 * sets up the title bar, the fragment list, the views and then the listeners. The fragment list
 * must be filled before the pager adapter is built from it, and the views must be found before
 * listeners attach to them. Tab clicks and page changes both go through resetBtn to keep the tab
 * look in step with the pager, and onResume shows or hides a demo-data banner whose tap hands off
 * to ApiClient.
 */
package com.sytevo.parent.activity.history;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sytevo.parent.AppContext;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragmentActivity;
import com.sytevo.parent.adapter.FraViewPagerAdapter;
import com.sytevo.parent.api.ApiClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class HistoryActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageButton mBtnBack;
    private TextView mTvDemodata;
    private TextView mTvBtntime;
    private TextView mTvBtnduration;
    private NoScrollViewPager mViewPager;
    /*存放Fragment*/
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private FraViewPagerAdapter mPagerAdapter;
    View mLayoutsorted;
    /**
     * Index of the selected page; written by resetBtn and onPageSelected.
     */
    int mIntCurrFrag = 0;
    /**
     * Tab indices match the fragment positions added in initData: 0 is the time-sorted page, 1 the
     * duration-sorted one.
     */
    private final int TAB_TIME = 0;
    private final int TAB_DURATION = 1;
    /**2按时间排序，1按时长排序*/
    public static final int SORTED_TIME = 2;
    public static final int SORTED_DURATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.history2);
        initTitleBar();
        initData();
        initView();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Evaluated on every resume, so the banner text reflects the login state each time the
        // activity comes back to the front: logged-in users get one message, others a login
        // prompt.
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

    /**
     * <p>初始化TitleBar布局</p>
     */
    private void initTitleBar() {
        mBtnBack = (ImageButton) findViewById(R.id.id_btn_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.id_tv_title)).setText(R.string.title_histiory);
    }

    /**
     * <p>添加要显示的Fragment</p>
     */
    private void initData() {
        // Order matters: position 0 must be the time-sorted page and position 1 the
        // duration-sorted one to match TAB_TIME and TAB_DURATION.
        mFragments.add(UsageFragment.getInstance(SORTED_TIME));
        mFragments.add(UsageFragment.getInstance(SORTED_DURATION));
    }

    /**
     * <p>加载界面布局</p>
     */
    private void initView() {
        mTvDemodata = (TextView) findViewById(R.id.id_tv_demo_data);
        mTvBtntime = (TextView) findViewById(R.id.id_tv_time_sorted);
        mTvBtnduration = (TextView) findViewById(R.id.id_tv_duration_sorted);
        mLayoutsorted= findViewById(R.id.id_layout_sorted);
        mViewPager = (NoScrollViewPager) findViewById(R.id.id_vp_history);
        // The adapter receives mFragments, which is why initData has to run before initView.
        mPagerAdapter = new FraViewPagerAdapter(getSupportFragmentManager(), mViewPager, mFragments);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initEvents() {
        mTvBtnduration.setOnClickListener(this);
        mTvDemodata.setOnClickListener(this);
        mTvBtntime.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Reads the pager's current item, which here is the same page as the selected
                // index passed in.
                mIntCurrFrag = mViewPager.getCurrentItem();
                resetBtn(mIntCurrFrag);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_back:
                HistoryActivity.this.finish();
                break;
            case R.id.id_tv_time_sorted:
                // Styles the tabs at once; setCurrentItem then fires onPageSelected when the page
                // actually changes, which calls resetBtn again with the same index.
                resetBtn(TAB_TIME);
                mViewPager.setCurrentItem(TAB_TIME);
                break;
            case R.id.id_tv_duration_sorted:
                resetBtn(TAB_DURATION);
                mViewPager.setCurrentItem(TAB_DURATION);
                break;
            case R.id.id_tv_demo_data:
                // Tapping the demo-data banner hands this activity to ApiClient.goLoginOrAddchild.
                ApiClient.getInstance().goLoginOrAddchild(HistoryActivity.this);
                break;
        }
    }

    /**
     * The selected tab gets style H6 and the other H5, and the shared background switches between
     * the left and right selection images; an index other than 0 or 1 only updates mIntCurrFrag.
     */
    private void resetBtn(int tab){
        mIntCurrFrag=tab;
        switch (tab) {
            case TAB_TIME:
                mLayoutsorted.setBackgroundResource(R.mipmap.select_left);
                mTvBtntime.setTextAppearance(HistoryActivity.this,R.style.Text_style_H6);
                mTvBtnduration.setTextAppearance(HistoryActivity.this,R.style.Text_style_H5);
                break;
            case TAB_DURATION:
                mLayoutsorted.setBackgroundResource(R.mipmap.select_right);
                mTvBtntime.setTextAppearance(HistoryActivity.this,R.style.Text_style_H5);
                mTvBtnduration.setTextAppearance(HistoryActivity.this,R.style.Text_style_H6);
                break;
        }
    }
}
