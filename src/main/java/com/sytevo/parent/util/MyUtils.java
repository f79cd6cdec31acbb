/*
 * Formats times and durations as Chinese text and provides empty-string and bit-mask checks.
 */
package com.sytevo.parent.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式与常用判断
 */
public class MyUtils {

	public static String friendly_time(long time) {
		long diff = System.currentTimeMillis() - time;
		// Under an hour the minute count is at least 1, so 20 seconds ago, or any future time,
		// shows 1分钟前. Longer spans truncate: 90 minutes gives 1小时前 and 50 hours gives 2天前.
		if (diff < 60 * 60 * 1000L) {
			return Math.max(diff / 60000L, 1) + "分钟前";
		}
		if (diff < 24 * 60 * 60 * 1000L) {
			return diff / 3600000L + "小时前";
		}
		if (diff < 3 * 24 * 60 * 60 * 1000L) {
			return diff / 86400000L + "天前";
		}
		return formatDate("yyyy-MM-dd", time);
	}

	public static int convertMilliToMin(long ms) {
		return (int) (ms / 60000L);
	}

	public static String convertMilliToMinStr(long ms) {
		int min = convertMilliToMin(ms);
		if (min >= 60) {
			// 150 minutes gives 2小时30分钟, while 120 minutes drops the minute part and gives 2小时.
			return min / 60 + "小时" + (min % 60 > 0 ? min % 60 + "分钟" : "");
		}
		return min + "分钟";
	}

	public static String formatDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String formatDate(String pattern, long time) {
		return formatDate(pattern, new Date(time));
	}

	public static String formatMilliToTime(long time) {
		return formatDate("HH:mm", time);
	}

	/** HH:mm of milliseconds since midnight. */
	public static String formatMilliToTimeStr(long ms) {
		long min = ms / 60000L;
		// Hours are not wrapped at 24; 5,400,000 ms is 90 minutes and gives 01:30.
		return String.format(Locale.CHINA, "%02d:%02d", min / 60, min % 60);
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean hasPurview(int value, int bit) {
		// True only when every bit of the mask is set: value 6 with bit 2 gives true, but with
		// mask 3 it gives false.
		return (value & bit) == bit;
	}
}
