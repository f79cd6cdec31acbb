/* Stand-in for edu.swu pulltorefreshswipemenulistview (a widget library on no registry): a list with a pull-to-refresh header and a swipe menu per row. */
package edu.swu.pulltorefreshswipemenulistview.library.util;

import android.content.Context;

public class RefreshTime {
	public static void setRefreshTime(Context context, String time) {
		context.getSharedPreferences("refresh_time", Context.MODE_PRIVATE).edit().putString("set_refresh_time", time).commit();
	}

	public static String getRefreshTime(Context context) {
		return context.getSharedPreferences("refresh_time", Context.MODE_PRIVATE).getString("set_refresh_time", "");
	}
}
