/*
 * Binds the ChattingUICustom class as advice on the IM chatting-fragment UI pointcut whenever
 * initCustom is called.
 */
package com.sytevo.parent.im;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class CustomHelper {
	private static String TAG = CustomHelper.class.getSimpleName();

	public static void initCustom() {
		AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT,
				ChattingUICustom.class);
	}
}
