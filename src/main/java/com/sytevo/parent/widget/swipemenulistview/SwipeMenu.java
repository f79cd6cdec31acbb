/*
 * Holds the ordered buttons of one row's swipe menu. The list reads the items field directly to
 * build the row's menu views.
 */
package com.sytevo.parent.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu.
 */
public class SwipeMenu {

	private final Context mContext;
	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
