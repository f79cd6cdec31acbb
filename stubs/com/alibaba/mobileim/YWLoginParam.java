/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWPwdType;

public class YWLoginParam {
	final String userId;
	final String password;
	int serverType;
	YWPwdType pwdType = YWPwdType.pwd;

	/**
	 * The password is stored but never checked.
	 */
	private YWLoginParam(String userId, String password) {
		this.userId = userId;
		this.password = password;
	}

	public static YWLoginParam createLoginParam(String userId, String password) {
		return new YWLoginParam(userId, password);
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public void setPwdType(YWPwdType pwdType) {
		this.pwdType = pwdType;
	}
}
