/*
 * Offers a static init call that applies no notification settings.
 */
package com.sytevo.parent.im;

/**
 * IM通知设置：应用在每次登录时关闭IM通知，这里不另作设置。
 */
public class NotificationInitHelper {

	public static void init() {
	}
}
