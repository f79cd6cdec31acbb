/*
 * Carries one menu button's background, pixel width and icon resource, which the list reads
 * directly. An icon of 0 leaves the button without an image.
 */
package com.sytevo.parent.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu.
 */
public class SwipeMenuItem {

	private final Context mContext;
	Drawable background;
	int width;
	int icon;

	public SwipeMenuItem(Context context) {
		mContext = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
