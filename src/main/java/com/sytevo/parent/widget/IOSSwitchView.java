/*
 * Turns SwitchView into a switch that flips itself on click. Its own click listener replaces the
 * base one, toggles the state and reports the new state. setOn changes the state without notifying
 * the listener.
 */
package com.sytevo.parent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sytevo.parent.dialog.SwitchView;

/**
 * iOS风格开关：点击切换并通知监听器。
 */
public class IOSSwitchView extends SwitchView {

	public interface OnSwitchStateChangeListener {
		void onStateSwitched(boolean isOn);
	}

	private OnSwitchStateChangeListener listener;

	public IOSSwitchView(Context context) {
		this(context, null);
	}

	public IOSSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setOn(!isOn());
				if (listener != null) {
					// Reads the state after the flip, so the listener receives the new value.
					listener.onStateSwitched(isOn());
				}
			}
		});
	}

	public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
		this.listener = listener;
	}

	public boolean isOn() {
		return isOpened();
	}

	public void setOn(boolean on) {
		toggleSwitch(on);
	}
}
