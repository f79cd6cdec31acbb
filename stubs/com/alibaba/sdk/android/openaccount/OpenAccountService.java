/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;

public class OpenAccountService {
	public void logout(Context context, LogoutCallback callback) {
		NoPasswordLoginActivity.session = null;
		callback.onSuccess();
	}
}
