/* Stand-in for the Alibaba OpenAccount SDK (a sign-in service, not served by any registry): a password-free phone login screen that hands the app a session. */
package com.alibaba.sdk.android.openaccount.ui;

import java.util.HashMap;
import java.util.Map;

public class LayoutMapping {
	private static final Map<Class<?>, Integer> LAYOUTS = new HashMap<Class<?>, Integer>();

	public static void put(Class<?> activityClass, int layoutResId) {
		LAYOUTS.put(activityClass, layoutResId);
	}

	public static Integer get(Class<?> activityClass) {
		return LAYOUTS.get(activityClass);
	}
}
