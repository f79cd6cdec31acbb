/*
 * Draws a vertical picker that shows the current adapter item in black, with up to two neighbours
 * above and below in gray, and steps through the items as the finger drags. Each change of the
 * current index, whether from dragging or from setCurrentItem, goes to the single
 * OnWheelChangedListener with the old and new index.
 */
package com.sytevo.parent.dialog.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮：显示当前项及上下各两项，上下拖动换项。
 */
public class WheelView extends View {

	public interface OnWheelChangedListener {
		void onChanged(WheelView wheel, int oldValue, int newValue);
	}

	private static final int VISIBLE_ITEMS = 5;
	private WheelAdapter adapter;
	private int currentItem;
	private OnWheelChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * getResources().getDisplayMetrics().density);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves the wheel; the listener hears of a change. */
	public void setCurrentItem(int index) {
		if (adapter == null) {
			return;
		}
		// Clamps the index to the adapter's range, so an index below 0 selects the first item and
		// one past the end selects the last. An unchanged index fires no callback.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			invalidate();
			if (listener != null) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private float itemHeight() {
		return paint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) paint.measureText("0000") + getPaddingLeft() + getPaddingRight() + 20;
		// The height ignores the measure spec and is five rows of twice the text size: 18 dp text
		// at density 2 gives 72 px rows and a 360 px view.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), (int) (itemHeight() * VISIBLE_ITEMS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float h = itemHeight();
		for (int i = -2; i <= 2; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + i * h + paint.getTextSize() / 3, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Steps are positive when the finger moves up. The division truncates, so with 72 px
			// rows a 150 px upward drag moves 2 items, and lastY resets only after a step.
			int steps = (int) ((lastY - event.getY()) / itemHeight());
			if (steps != 0) {
				lastY = event.getY();
				setCurrentItem(currentItem + steps);
			}
			return true;
		default:
			return true;
		}
	}
}
