/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YWAPI {
	private static Context sApp;
	private static String sAppKey;
	private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();

	public static void init(Application application, String appKey) {
		sApp = application;
		sAppKey = appKey;
	}

	public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
		String key = userId == null ? "" : userId;
		YWIMKit kit = KITS.get(key);
		if (kit == null) {
			kit = new YWIMKit(sApp, userId);
			KITS.put(key, kit);
		}
		return kit;
	}

	public static YWIMKit getIMKitInstance() {
		return getIMKitInstance(null, sAppKey);
	}

	/** The IM cloud: a message from one IM user to another reaches every kit logged in as the receiver. */
	public static void sendMessage(String fromUserId, String toUserId, String content) {
		List<YWIMKit> targets = new ArrayList<YWIMKit>();
		synchronized (YWAPI.class) {
			for (YWIMKit kit : KITS.values()) {
				if (toUserId.equals(kit.getLoginUserId())) {
					targets.add(kit);
				}
			}
		}
		for (YWIMKit kit : targets) {
			kit.getIMCore().getConversationService().receive(fromUserId, content);
		}
	}
}
