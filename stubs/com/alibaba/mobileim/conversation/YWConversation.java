/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {
	private final String userId;
	final List<YWMessage> messages = new ArrayList<YWMessage>();

	YWConversation(String userId) {
		this.userId = userId;
	}

	public YWMessage getLastestMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public void setMsgReadedStatusToServer(YWMessage message, IWxCallback callback) {
		callback.onSuccess(message);
	}
}
