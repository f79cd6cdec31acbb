/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
	void login(YWLoginParam param, IWxCallback callback);

	void logout(IWxCallback callback);
}
