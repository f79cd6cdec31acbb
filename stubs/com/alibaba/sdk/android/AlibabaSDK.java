/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
	private static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();

	static {
		SERVICES.put(OpenAccountUIService.class, new OpenAccountUIService());
		SERVICES.put(OpenAccountService.class, new OpenAccountService());
	}

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> type) {
		return (T) SERVICES.get(type);
	}
}
