/*
 * Base for plain activities: registers each one with AppManager from onCreate to onDestroy, keeps
 * itself as mContext for subclasses and inner classes, and offers a network check.
 */
package com.sytevo.parent.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sytevo.parent.AppManager;
import com.sytevo.parent.util.NetWorkUtil;

/**
 * 应用程序Activity的基类
 */
public class BaseActivity extends Activity {

	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().removeActivity(this);
	}

	public boolean hasNetWork() {
		return NetWorkUtil.isNetworkAvailable(this);
	}
}
