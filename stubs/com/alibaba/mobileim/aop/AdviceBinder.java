/* Stand-in for the Alibaba OpenIM SDK (not served by any registry): keeps what the app logs in with, delivers pushes in memory and opens a plain chat screen. */
package com.alibaba.mobileim.aop;

import java.util.HashMap;
import java.util.Map;

public class AdviceBinder {
	static final Map<PointCutEnum, Class<?>> ADVICES = new HashMap<PointCutEnum, Class<?>>();

	public static void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
		ADVICES.put(pointcut, advice);
	}
}
