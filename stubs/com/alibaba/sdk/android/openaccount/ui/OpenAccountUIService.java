/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;

public class OpenAccountUIService {
	public void showNoPasswordLogin(Context context, Class<?> loginActivityClass, LoginCallback callback) {
		NoPasswordLoginActivity.pendingCallback = callback;
		context.startActivity(new Intent(context, loginActivityClass));
	}
}
