/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.tcms.env;

import android.content.Context;

public class EnvManager {
	private static final EnvManager INSTANCE = new EnvManager();

	public static EnvManager getInstance() {
		return INSTANCE;
	}

	public TcmsEnvType getCurrentEnvType(Context context) {
		return TcmsEnvType.ONLINE;
	}
}
