/*
 * Draws a pill-shaped on/off switch that does not change its own state on click. A click only asks
 * the OnStateChangedListener to go on or off. The drawn state changes only when toggleSwitch is
 * called, so a listener that never calls it leaves the switch as it was.
 */
package com.sytevo.parent.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击只通知监听器，状态由toggleSwitch改变。
 */
public class SwitchView extends View {

	public interface OnStateChangedListener {
		void toggleToOn();

		void toggleToOff();
	}

	private boolean on;
	private OnStateChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a click does nothing at all.
				if (listener != null) {
					if (on) {
						listener.toggleToOff();
					} else {
						listener.toggleToOn();
					}
				}
			}
		});
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.listener = listener;
	}

	public void toggleSwitch(boolean on) {
		this.on = on;
		invalidate();
	}

	public boolean isOpened() {
		return on;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float d = getResources().getDisplayMetrics().density;
		// The size is fixed at 52 by 32 dp whatever the parent's measure specs; at density 2 this
		// is 104 by 64 px.
		setMeasuredDimension((int) (52 * d), (int) (32 * d));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		paint.setColor(on ? Color.rgb(0x00, 0xc6, 0x9e) : Color.LTGRAY);
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		// The knob radius is half the height minus 2 px, centred at one end: in a 64 px tall view
		// the radius is 30, at x=32 when off or at width minus 32 when on.
		canvas.drawCircle(on ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
	}
}
