package com.sytevo.parent.activity;

import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment的基类：可见时调用lazyLoad。
 */
public class BaseFragment extends Fragment {

	protected boolean isVisible;
	protected boolean isPrepared;
	protected boolean hasloadonce;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	protected void lazyLoad() {
	}
}
