/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
	void onSuccess(Object... result);

	void onProgress(int progress);

	void onError(int code, String desc);
}
