/*
 * Base for activities that host fragments. It registers with AppManager in the same way as
 * BaseActivity, and after each setContentView it wires the layout's id_btn_back view, if there is
 * one, to finish the activity.
 */
package com.sytevo.parent.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sytevo.parent.AppManager;
import com.sytevo.parent.R;
import com.sytevo.parent.util.NetWorkUtil;

/**
 * 带Fragment的Activity的基类；标题栏的返回键关闭页面。
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View back = findViewById(R.id.id_btn_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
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
