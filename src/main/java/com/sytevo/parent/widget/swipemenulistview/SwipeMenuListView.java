/*
 * Wraps each row of a ListView in a SwipeRow that places the adapter's row view beside a hidden
 * menu built by a SwipeMenuCreator. A horizontal drag past the touch slop shows that row's menu
 * when it goes left and hides it when it goes right, and the rest of that gesture is kept from the
 * ListView. Tapping a menu button hides the menu and reports the row position, the menu and the
 * button index.
 */
package com.sytevo.parent.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑显示菜单的列表：左滑一行显示其菜单，右滑收起，点菜单项回调监听器。
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private OnSwipeListener mOnSwipeListener;
	/**
	 * Holds the x of the last ACTION_DOWN; the drag distance is measured from here, not from the
	 * previous move.
	 */
	private float mDownX;
	/**
	 * Holds the adapter position under the finger at ACTION_DOWN, or INVALID_POSITION when the
	 * touch began outside any row, which prevents a swipe.
	 */
	private int mTouchPosition = INVALID_POSITION;
	private boolean mSwiping;

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		mOnSwipeListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The given adapter is wrapped so that each row comes back as a SwipeRow; a null adapter
		// is passed through unchanged.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			mSwiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// A swipe starts at most once per gesture, the first time horizontal movement exceeds
			// the system touch slop. With a 16 px slop, a drag of -20 px opens the menu and one of
			// +20 px hides it.
			if (!mSwiping && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& mTouchPosition != INVALID_POSITION) {
				mSwiping = true;
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onSwipeStart(mTouchPosition);
				}
				showMenu(mTouchPosition, dx < 0);
			}
			if (mSwiping) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Ending a swipe consumes the release, so the row is not clicked. A gesture that never
			// became a swipe goes to the ListView as usual.
			if (mSwiping) {
				mSwiping = false;
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onSwipeEnd(mTouchPosition);
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** Shows (or hides) the menu of the row at a list position. */
	public void showMenu(int position, boolean open) {
		// Child views are counted from the first visible row, so position 12 with row 10 first
		// visible is child 2. An off-screen position yields no SwipeRow and is ignored.
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row instanceof SwipeRow) {
			((SwipeRow) row).menuView.setVisibility(open ? View.VISIBLE : View.GONE);
		}
	}

	private class SwipeRow extends LinearLayout {
		View contentView;
		LinearLayout menuView;
		SwipeMenu menu;
		int position;

		SwipeRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			menuView = new LinearLayout(context);
			menuView.setVisibility(View.GONE);
		}

		void bind(View content, int pos) {
			position = pos;
			// When the wrapped adapter returned the same content view, the row's children stay as
			// they are; a new content view replaces both children.
			if (content != contentView) {
				removeAllViews();
				contentView = content;
				addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			}
			// Each bind closes the menu, so a recycled row never shows a menu opened at another
			// position.
			menuView.setVisibility(View.GONE);
			// The menu is built once per SwipeRow and reused across the positions that row shows.
			if (menu == null) {
				menu = new SwipeMenu(getContext());
				if (mMenuCreator != null) {
					mMenuCreator.create(menu);
				}
				for (int i = 0; i < menu.items.size(); i++) {
					SwipeMenuItem item = menu.items.get(i);
					ImageView button = new ImageView(getContext());
					button.setBackgroundDrawable(item.background);
					if (item.icon != 0) {
						button.setImageResource(item.icon);
					}
					button.setScaleType(ImageView.ScaleType.CENTER);
					final int index = i;
					button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							menuView.setVisibility(View.GONE);
							if (mOnMenuItemClickListener != null) {
								// position is read at click time, so after recycling it reports
								// the row's current position.
								mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
							}
						}
					});
					menuView.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
				}
			}
		}
	}

	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
			// The row's previous content view is offered to the wrapped adapter for reuse.
			row.bind(mAdapter.getView(position, row.contentView, parent), position);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// A single view type lets the list recycle any SwipeRow for any position.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}
	}
}
