/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount.callback;

public interface LogoutCallback {
	void onSuccess();

	void onFailure(int code, String message);
}
