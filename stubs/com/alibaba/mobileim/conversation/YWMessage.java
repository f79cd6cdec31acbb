/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.conversation;

public class YWMessage {
	private static long nextId = 1;
	private final long msgId;
	private final String content;

	public YWMessage(String content) {
		synchronized (YWMessage.class) {
			msgId = nextId++;
		}
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public long getMsgId() {
		return msgId;
	}
}
