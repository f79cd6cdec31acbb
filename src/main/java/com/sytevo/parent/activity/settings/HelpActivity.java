/*
 * One screen for two texts: type 1 shows the child-binding steps and marks them as seen; any other
 * type, including the default 2, shows the help content. Both buttons close the screen.
 */
package com.sytevo.parent.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.activity.BaseActivity;

/**
 * 帮助：type 1 为绑定孩子手机的步骤，type 2 为帮助中心。
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// An intent without "type" gets 2, the help centre.
		int type = getIntent().getIntExtra("type", 2);
		((TextView) findViewById(R.id.id_tv_title)).setText(R.string.help_centre);
		((TextView) findViewById(R.id.message)).setText(type == 1 ? R.string.tips_bind_child : R.string.help_content);
		if (type == 1) {
			// The binding steps open by themselves only until they have been seen once.
			getSharedPreferences("kmp_first_add_child", MODE_PRIVATE).edit().putBoolean("kmp_first_child", false).commit();
		}
		findViewById(R.id.id_btn_back).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click finishes, whichever of the two buttons was pressed.
		finish();
	}
}
