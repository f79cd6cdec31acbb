/* Stand-in for the Tencent WeChat SDK (not served under this package): WeChat counts as installed only after a test installs an account. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	private static String account;

	/** For tests only: puts WeChat with this account on the phone (null takes it off). */
	public static void installForTest(String unionid) {
		account = unionid;
	}

	public static String installedAccount() {
		return account;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return account != null;
			}
		};
	}
}
