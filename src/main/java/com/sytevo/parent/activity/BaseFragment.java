/*
 * Fragment base that holds back loading until the page is visible and attached. lazyLoad is called
 * from whichever of setUserVisibleHint or onActivityCreated happens second, and again every time
 * the page becomes visible, not just once.
 */
package com.sytevo.parent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment的基类：页面可见且已附着在Activity上时调用lazyLoad。
 */
public class BaseFragment extends Fragment {

	protected boolean isVisible;
	protected boolean isPrepared;
	protected boolean hasloadonce;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		// A page that becomes visible before it is attached loads in onActivityCreated instead.
		if (isVisibleToUser && isAdded()) {
			lazyLoad();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Covers a page marked visible before it was attached, when setUserVisibleHint could not
		// load it yet.
		if (isVisible) {
			lazyLoad();
		}
	}

	protected void lazyLoad() {
	}
}
