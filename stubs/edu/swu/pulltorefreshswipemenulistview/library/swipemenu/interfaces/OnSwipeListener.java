/* Stand-in for edu.swu pulltorefreshswipemenulistview (a widget library on no registry): a list with a pull-to-refresh header and a swipe menu per row. */
package edu.swu.pulltorefreshswipemenulistview.library.swipemenu.interfaces;

public interface OnSwipeListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
