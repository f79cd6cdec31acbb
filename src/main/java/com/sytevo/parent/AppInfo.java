/*
 * Holds the version name and code, read from the package manager when the app starts and left at
 * "1.0" and 1 if the lookup fails; UpdateManager compares against versionCode, and a null
 * versionName keeps the default.
 */
package com.sytevo.parent;

import android.content.Context;

/**
 * Version and channel sent with every login.
 */
public class AppInfo {

	public static String versionName = "1.0";
	public static int versionCode = 1;
	/** Client code of the parent app, as loginWx passes it. */
	public static int source = 3000;

	static void init(Context context) {
		try {
			android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (info.versionName != null) {
				versionName = info.versionName;
			}
			versionCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
