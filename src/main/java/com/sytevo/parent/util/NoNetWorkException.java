/*
 * Checked exception signalling that no network connection is available.
 */
package com.sytevo.parent.util;

/**
 * 无网路链接异常
 */
public class NoNetWorkException extends Exception {

	public NoNetWorkException() {
	}

	public NoNetWorkException(String detailMessage) {
		super(detailMessage);
	}

}
