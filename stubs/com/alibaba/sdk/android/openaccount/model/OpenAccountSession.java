/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
	private final String userId;
	private final long loginTime;
	private final String authorizationCode;

	public OpenAccountSession(String userId, long loginTime, String authorizationCode) {
		this.userId = userId;
		this.loginTime = loginTime;
		this.authorizationCode = authorizationCode;
	}

	public String getUserId() {
		return userId;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public String getUser() {
		return userId;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}
}
