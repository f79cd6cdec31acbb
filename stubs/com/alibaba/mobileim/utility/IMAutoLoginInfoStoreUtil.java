/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.utility;

/** No IM auto-login is stored between runs. */
public class IMAutoLoginInfoStoreUtil {
	public static String getLoginUserId() {
		return null;
	}

	public static String getAppkey() {
		return null;
	}
}
