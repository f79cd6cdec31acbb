/*
 * Reuses the TimePickerDialog builder path with its own layout and dialog type. build hands back
 * the dialog it was passed, so the cast in create holds.
 */
package com.sytevo.parent.dialog.wheelview;

import android.content.Context;

import com.sytevo.parent.R;

/**
 * 选择每日可用时长（时、分）的对话框
 */
public class TimePickerTipsDialog extends TimePickerDialog {

	public TimePickerTipsDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder extends TimePickerDialog.Builder {

		public Builder(Context context, int hour, int minute, boolean timeOfDay, TimePicker.OnChangeListener listener) {
			super(context, hour, minute, timeOfDay, listener);
		}

		@Override
		public TimePickerTipsDialog create() {
			return (TimePickerTipsDialog) build(new TimePickerTipsDialog(context, R.style.myDialogTheme2), R.layout.dialog_select_time_tips);
		}
	}
}
