/*
 * Shows app usage history in a pager that holds two UsageFragment pages, one sorted by time of use
 * and one by duration. Two text tabs and the pager stay in step: a tab click restyles the tabs and
 * moves the pager, and a page change restyles them too. Both paths go through resetBtn, which also
 * records the current tab in mIntCurrFrag. onCreate must fill the fragment list before the adapter
 * is built, and must find the views before the listeners are wired, or the listener setup hits
 * null views.
 */
package com.sytevo.parent.activity.history;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseFragmentActivity;
import com.sytevo.parent.adapter.FraViewPagerAdapter;
import com.sytevo.parent.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class HistoryActivity2 extends BaseFragmentActivity  {
	public static final int SORTED_DURATION = 1;//使用时长
	public static final int SORTED_TIME = 2;//使用时间

	int mIntCurrFrag = 0;//当前fragment
	TextView mTvBtntime;//应用使用时间
	TextView mTvBtnduration;//应用使用时长
	View mLayoutsorted;
	private ImageButton mBtnback;

	NoScrollViewPager mViewPager;
	FraViewPagerAdapter mPagerAdapter;

	/**
	 * These pager indexes match the order of fragments added in initData: 0 is the time-sorted
	 * page and 1 the duration-sorted page.
	 */
	private final int TAB_TIME = 0;
	private final int TAB_DURATION = 1;
	List<Fragment> mFragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history2);
		initData();
		initView();
		initEvents();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The order matters here. SORTED_TIME added first becomes page TAB_TIME (0), and
		// SORTED_DURATION added second becomes page TAB_DURATION (1).
		mFragments.add(UsageFragment.getInstance(SORTED_TIME));
		mFragments.add(UsageFragment.getInstance(SORTED_DURATION));
	}

	private void initView() {
		mTvBtntime = (TextView) findViewById(R.id.id_tv_time_sorted);
		mTvBtnduration = (TextView) findViewById(R.id.id_tv_duration_sorted);
		mLayoutsorted = findViewById(R.id.id_layout_sorted);
		mBtnback = (ImageButton) findViewById(R.id.id_btn_h_back);

		mViewPager = (NoScrollViewPager) findViewById(R.id.id_vp_history);
		// The adapter receives the list filled by initData, so initData has to run first.
		mPagerAdapter = new FraViewPagerAdapter(getSupportFragmentManager(), mViewPager, mFragments);
		mViewPager.setAdapter(mPagerAdapter);
	}
	private void initEvents() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.id_btn_h_back:
						finish();
						break;
					case R.id.id_tv_time_sorted:
						resetBtn(TAB_TIME);
						// If the page actually changes, the pager also calls onPageSelected. That
						// calls resetBtn again with the same index, so the same styling is applied
						// twice.
						mViewPager.setCurrentItem(TAB_TIME);
						break;
					case R.id.id_tv_duration_sorted:
						resetBtn(TAB_DURATION);
						mViewPager.setCurrentItem(TAB_DURATION);
						break;
				}
			}
		};
		mTvBtntime.setOnClickListener(listener);
		mTvBtnduration.setOnClickListener(listener);
		mBtnback.setOnClickListener(listener);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int postion) {
				// Takes the index from the pager, so tab styling follows any page change,
				// including ones set from code.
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

	/**
	 * Highlights the chosen tab. It gets Text_style_H6 and the other tab gets Text_style_H5, while
	 * the shared background switches between the left and right selection drawables. An index
	 * other than the two tabs is still stored in mIntCurrFrag but leaves the styling unchanged.
	 */
	private void resetBtn(int tab) {
		mIntCurrFrag = tab;
		switch (tab) {
			case TAB_TIME://时间排序
				mLayoutsorted.setBackgroundResource (R.drawable.select_left);
				mTvBtntime.setTextAppearance(this,R.style.Text_style_H6);
				mTvBtnduration.setTextAppearance(this,R.style.Text_style_H5);
				break;
			case TAB_DURATION://时长排序
				mLayoutsorted.setBackgroundResource (R.drawable.select_right);
				mTvBtntime.setTextAppearance(this,R.style.Text_style_H5);
				mTvBtnduration.setTextAppearance(this,R.style.Text_style_H6);
				break;
		}
	}
}
