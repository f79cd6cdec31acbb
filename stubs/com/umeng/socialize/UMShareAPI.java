/* Stand-in for the Umeng social SDK (WeChat sign-in, not served by any registry): hands the app the WeChat account of WXAPIFactory. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
	private static final UMShareAPI INSTANCE = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return INSTANCE;
	}

	/** Authorises with the installed WeChat account; cancels when there is none. */
	public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		final String account = WXAPIFactory.installedAccount();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onCancel(platform, 0);
					return;
				}
				Map<String, String> data = new HashMap<String, String>();
				data.put("access_token", "wxtoken:" + account);
				data.put("openid", "openid:" + account);
				data.put("unionid", account);
				listener.onComplete(platform, 0, data);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
