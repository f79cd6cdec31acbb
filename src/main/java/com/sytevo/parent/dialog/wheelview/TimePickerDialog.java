/*
 * Builds a CustomDialog around a layout that holds a TimePicker. The builder keeps the initial
 * hour, the initial minute and a change listener. build inflates the given layout, fills its
 * title, presets the picker, attaches the listener and lets bindButtons wire the buttons.
 */
package com.sytevo.parent.dialog.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.dialog.CustomDialog;

/**
 * 选择一天中的时刻的对话框
 */
public class TimePickerDialog extends CustomDialog {

	public TimePickerDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder extends CustomDialog.Builder {
		final int hour;
		final int minute;
		final TimePicker.OnChangeListener onChangeListener;

		public Builder(Context context, int hour, int minute, boolean timeOfDay, TimePicker.OnChangeListener listener) {
			super(context);
			this.hour = hour;
			this.minute = minute;
			this.onChangeListener = listener;
		}

		Dialog build(Dialog dialog, int layoutId) {
			View layout = LayoutInflater.from(context).inflate(layoutId, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			TimePicker picker = (TimePicker) layout.findViewById(R.id.tp_test);
			// The time is set before the listener is attached, so presetting the picker never
			// reports a change.
			picker.setTime(hour, minute);
			picker.setOnChangeListener(onChangeListener);
			bindButtons(dialog, layout);
			return dialog;
		}

		@Override
		public TimePickerDialog create() {
			// The cast holds because build returns the same dialog it was given.
			return (TimePickerDialog) build(new TimePickerDialog(context, R.style.myDialogTheme2), R.layout.dialog_select_time_my);
		}
	}
}
