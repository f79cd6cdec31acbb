/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.contact.IYWContact;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IYWConversationService {
	private final Map<String, YWConversation> conversations = new HashMap<String, YWConversation>();
	private final Set<IYWPushListener> listeners = new LinkedHashSet<IYWPushListener>();

	public synchronized YWConversation getConversationByUserId(String userId) {
		YWConversation c = conversations.get(userId);
		if (c == null) {
			c = new YWConversation(userId);
			conversations.put(userId, c);
		}
		return c;
	}

	public synchronized void addPushListener(IYWPushListener listener) {
		listeners.add(listener);
	}

	public synchronized void removePushListener(IYWPushListener listener) {
		listeners.remove(listener);
	}

	/** A message from another IM user arrives: it is stored, then each push listener hears of it on the main thread. */
	public void receive(final String fromUserId, String content) {
		final YWMessage message = new YWMessage(content);
		final IYWPushListener[] targets;
		synchronized (this) {
			getConversationByUserId(fromUserId).messages.add(message);
			targets = listeners.toArray(new IYWPushListener[0]);
		}
		final IYWContact contact = new EServiceContact(fromUserId, 0);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (IYWPushListener l : targets) {
					l.onPushMessage(contact, message);
				}
			}
		});
	}
}
