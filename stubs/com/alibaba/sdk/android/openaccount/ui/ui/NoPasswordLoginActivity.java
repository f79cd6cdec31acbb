/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;

/**
 * The phone-number login screen: a number and an SMS code, then "next". The session it hands on
 * carries the number as its authorization code; the code is the service's own business.
 */
public class NoPasswordLoginActivity extends Activity {
	public static LoginCallback pendingCallback;
	public static OpenAccountSession session;

	private int id(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Integer layout = LayoutMapping.get(getClass());
		if (layout == null) {
			layout = LayoutMapping.get(NoPasswordLoginActivity.class);
		}
		setContentView(layout);
		final InputBoxWithClear mobile = (InputBoxWithClear) findViewById(id("mobile_input_box"));
		final InputBoxWithClear code = (InputBoxWithClear) findViewById(id("sms_code_input_box"));
		findViewById(id("next")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = mobile.getInputBoxText().trim();
				if (phone.length() == 0 || code.getInputBoxText().trim().length() == 0) {
					return;
				}
				session = new OpenAccountSession("oa_" + phone, System.currentTimeMillis(), "phone:" + phone);
				LoginCallback callback = pendingCallback;
				pendingCallback = null;
				finish();
				if (callback != null) {
					callback.onSuccess(session);
				}
			}
		});
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(getText(titleId));
	}

	protected void onUserCancel() {
		LoginCallback callback = pendingCallback;
		pendingCallback = null;
		if (callback != null) {
			callback.onFailure(10003, "cancel");
		}
		finish();
	}
}
