/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.ui.ChattingActivity;

public class YWIMKit {
	final String userId;
	final Context context;
	private final YWIMCore core = new YWIMCore();
	private volatile String loginUserId;
	private boolean enableNotification = true;

	YWIMKit(Context context, String userId) {
		this.context = context;
		this.userId = userId;
	}

	/** The IM account this kit is logged in as, or null. */
	public String getLoginUserId() {
		return loginUserId;
	}

	public YWIMCore getIMCore() {
		return core;
	}

	public void setEnableNotification(boolean enable) {
		enableNotification = enable;
	}

	public Intent getChattingActivityIntent(IYWContact contact) {
		return new Intent(context, ChattingActivity.class).putExtra(ChattingActivity.EXTRA_CONTACT, contact.getUserId())
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	public IYWLoginService getLoginService() {
		return new IYWLoginService() {
			@Override
			public void login(YWLoginParam param, final IWxCallback callback) {
				String id = param != null ? param.userId : userId;
				if (id == null) {
					post(callback, false);
					return;
				}
				loginUserId = id;
				post(callback, true);
			}

			@Override
			public void logout(IWxCallback callback) {
				loginUserId = null;
				post(callback, true);
			}
		};
	}

	/**
	 * A failure always reports code -1 with a fixed message.
	 */
	private static void post(final IWxCallback callback, final boolean ok) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.onSuccess();
				} else {
					callback.onError(-1, "no IM account");
				}
			}
		});
	}
}
