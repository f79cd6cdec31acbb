package com.sytevo.parent.dialog.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytevo.parent.R;
import com.sytevo.parent.dialog.CustomDialog;

/**
 * 选择一天中的时刻的对话框
 */
public class TimePickerDialog extends Dialog {

	public TimePickerDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		final Context context;
		final int hour;
		final int minute;
		final boolean timeOfDay;
		final TimePicker.OnChangeListener onChangeListener;
		String title;
		String positiveButtonText;
		String negativeButtonText;
		DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context, int hour, int minute, boolean timeOfDay, TimePicker.OnChangeListener listener) {
			this.context = context;
			this.hour = hour;
			this.minute = minute;
			this.timeOfDay = timeOfDay;
			this.onChangeListener = listener;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		Dialog build(Dialog dialog, int layoutId) {
			View layout = LayoutInflater.from(context).inflate(layoutId, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			TimePicker picker = (TimePicker) layout.findViewById(R.id.tp_test);
			picker.setTime(hour, minute);
			picker.setOnChangeListener(onChangeListener);
			CustomDialog.Builder.bind(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			CustomDialog.Builder.bind(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		public TimePickerDialog create() {
			return (TimePickerDialog) build(new TimePickerDialog(context, R.style.myDialogTheme2), R.layout.dialog_select_time_my);
		}
	}
}
