/* Stand-in for edu.swu pulltorefreshswipemenulistview (a widget library on no registry): a list with a pull-to-refresh header and a swipe menu per row. */
package edu.swu.pulltorefreshswipemenulistview.library.swipemenu.interfaces;

import edu.swu.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;

public interface OnMenuItemClickListener {
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
