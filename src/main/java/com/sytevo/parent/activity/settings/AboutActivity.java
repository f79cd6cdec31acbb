/*
 * About screen: sets the title, shows the Edition label followed by AppInfo.versionName (for
 * example, the label plus "1.0" when the package lookup failed), and finishes on back.
 */
package com.sytevo.parent.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytevo.parent.AppInfo;
import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;

/**
 * 关于我们：应用名称与版本
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.titile_text)).setText(R.string.aboutus);
		((TextView) findViewById(R.id.version_txt)).setText(getString(R.string.Edition) + AppInfo.versionName);
		findViewById(R.id.id_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
