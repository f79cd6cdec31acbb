/* Stand-in for the Tencent WeChat SDK (not served under this package): WeChat counts as installed only after a test installs an account. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();
}
