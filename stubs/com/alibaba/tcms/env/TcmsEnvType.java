/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.tcms.env;

public enum TcmsEnvType {
	ONLINE, PRE
}
