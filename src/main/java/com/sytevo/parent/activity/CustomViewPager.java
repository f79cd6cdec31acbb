/*
 * ViewPager subclass that adds only the two standard constructors, so it behaves as a plain
 * ViewPager and can be inflated from XML.
 */
package com.sytevo.parent.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页的ViewPager
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
