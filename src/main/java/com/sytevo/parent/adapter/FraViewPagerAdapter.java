/*
 * FragmentPagerAdapter whose pages can be replaced. setFragmentPagers removes the old fragments
 * from the FragmentManager before swapping the list. Because getItemPosition returns POSITION_NONE
 * and getItemId uses identity hashes, the pager rebuilds every page on notifyDataSetChanged.
 */
package com.sytevo.parent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Fragment页面适配器；reLoad让页面重建其Fragment。
 */
public class FraViewPagerAdapter extends FragmentPagerAdapter {

	public interface OnReloadListener {
		void onReload();
	}

	private final FragmentManager fm;
	private List<Fragment> fragments;
	private OnReloadListener reloadListener;

	/**
	 * The pager argument is not kept.
	 */
	public FraViewPagerAdapter(FragmentManager fm, ViewPager pager, List<Fragment> fragments) {
		super(fm);
		this.fm = fm;
		this.fragments = fragments;
	}

	public void setOnReloadListener(OnReloadListener listener) {
		this.reloadListener = listener;
	}

	/**
	 * The listener runs before the refresh, so it can change state that the rebuilt pages will
	 * read.
	 */
	public void reLoad() {
		if (reloadListener != null) {
			reloadListener.onReload();
		}
		notifyDataSetChanged();
	}

	public void setFragmentPagers(List<Fragment> newFragments) {
		if (fragments != null) {
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : fragments) {
				ft.remove(f);
			}
			// Executing at once finishes the removal before the pager asks for the new fragments;
			// commitAllowingStateLoss lets this happen even after state has been saved.
			ft.commitAllowingStateLoss();
			fm.executePendingTransactions();
		}
		fragments = newFragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter tags fragments by item id, so a new fragment object at the same
		// position gets a new id and is added, rather than the old fragment being found again.
		return System.identityHashCode(fragments.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
