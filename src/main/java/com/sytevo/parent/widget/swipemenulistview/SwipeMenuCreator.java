package com.sytevo.parent.widget.swipemenulistview;

/**
 * Builds the menu of one row.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
