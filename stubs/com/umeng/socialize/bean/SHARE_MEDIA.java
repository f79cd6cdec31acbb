/* Stand-in for the Umeng social SDK (WeChat sign-in, not served by any registry): hands the app the WeChat account of WXAPIFactory. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN
}
