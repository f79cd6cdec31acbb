/*
 * Passes the pointcut to the IM chatting-page UI base class and overrides nothing.
 */
package com.sytevo.parent.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

/**
 * 客服聊天界面的定制，保持默认界面。
 */
public class ChattingUICustom extends IMChattingPageUI {

	public ChattingUICustom(Pointcut pointcut) {
		super(pointcut);
	}
}
