/*
 * Lays out an hour wheel (0–23) and a minute wheel (0–59) side by side at equal widths and reports
 * each wheel move to an OnChangeListener as hour and minute. Both adapters start at 0, so a
 * wheel's current index is the value itself. setTime moves the wheels without notifying the
 * listener.
 */
package com.sytevo.parent.dialog.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 时、分两个滚轮；滚动时回调onChange。
 */
public class TimePicker extends LinearLayout {

	public interface OnChangeListener {
		void onChange(int hour, int minute);
	}

	private final WheelView hourWheel;
	private final WheelView minuteWheel;
	private OnChangeListener onChangeListener;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		hourWheel = new WheelView(context);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		minuteWheel = new WheelView(context);
		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Calendar now = Calendar.getInstance();
		// The wheels are set to the current time before their change listener is attached, so this
		// first positioning triggers no callback.
		setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
		WheelView.OnWheelChangedListener wheelListener = new WheelView.OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (onChangeListener != null) {
					onChangeListener.onChange(getHour(), getMinute());
				}
			}
		};
		hourWheel.setOnWheelChangedListener(wheelListener);
		minuteWheel.setOnWheelChangedListener(wheelListener);
	}

	/** Sets the wheels without a change callback. */
	public void setTime(int hour, int minute) {
		OnChangeListener listener = onChangeListener;
		// Clearing the field makes the shared wheel listener skip its callback while both wheels
		// move; the field is restored afterwards.
		onChangeListener = null;
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
		onChangeListener = listener;
	}

	public int getHour() {
		return hourWheel.getCurrentItem();
	}

	public int getMinute() {
		return minuteWheel.getCurrentItem();
	}

	public WheelView getHourWheel() {
		return hourWheel;
	}

	public WheelView getMinuteWheel() {
		return minuteWheel;
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.onChangeListener = listener;
	}
}
