/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class YWIMCore {
	private final Set<IYWConnectionListener> connectionListeners = new LinkedHashSet<IYWConnectionListener>();
	private final IYWConversationService conversationService = new IYWConversationService();

	/**
	 * Listeners are kept in this class but never called.
	 */
	public synchronized void addConnectionListener(IYWConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public synchronized void removeConnectionListener(IYWConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public IYWConversationService getConversationService() {
		return conversationService;
	}
}
