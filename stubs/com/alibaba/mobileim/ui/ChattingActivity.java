/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** A plain chat screen with the contact named in its title. */
public class ChattingActivity extends Activity {
	public static final String EXTRA_CONTACT = "contact";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String contact = getIntent().getStringExtra(EXTRA_CONTACT);
		setTitle(contact);
		TextView view = new TextView(this);
		view.setText(contact);
		setContentView(view);
	}
}
