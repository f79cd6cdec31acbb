package com.sytevo.parent.util;

import java.security.MessageDigest;

/**
 * MD5 helpers for the login checksum and the child binding code.
 */
public class MD5Utils {

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Checksum of a login: token, time and version hashed together. */
	public static String md5ByHex4Checksum(String token, long time, String versionName) {
		return md5(token + "|" + time + "|" + versionName);
	}

	/** Text of the binding QR code: the parent, the child, the time and a checksum over them. */
	public static String createChildInfo(String token, long userid, long childId, long timeMillis) {
		return userid + "," + childId + "," + timeMillis + "," + md5(token + "|" + userid + "|" + childId + "|" + timeMillis);
	}
}
