/*
 * Shows year, month and day wheels and, on confirm, writes the chosen date into the target
 * TextView as zero-padded year-month-day text, then closes. The year and month wheels share one
 * listener that rebuilds the day wheel for the selected month, so the day range follows the month.
 * The years run from START_YEAR to the current year, and each wheel index is a zero-based offset
 * from the shown value.
 */
package com.sytevo.parent.dialog.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sytevo.parent.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 出生日期选择：年、月、日三个滚轮，确定后把yyyy-MM-dd写入目标文本。
 */
public class BornWheelDialog extends Dialog implements View.OnClickListener {

	private static final int START_YEAR = 1950;
	private final TextView target;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final TextView titleView;

	public BornWheelDialog(Context context, int theme, int year, int month, int day, TextView target) {
		super(context, theme);
		this.target = target;
		setContentView(R.layout.three_wheel_dialog);
		titleView = (TextView) findViewById(R.id.title);
		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);
		yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, Calendar.getInstance().get(Calendar.YEAR), "%d"));
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		WheelView.OnWheelChangedListener daysFollow = new WheelView.OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		yearWheel.setOnWheelChangedListener(daysFollow);
		monthWheel.setOnWheelChangedListener(daysFollow);
		// The month and day arguments are 1-based. WheelView.setCurrentItem clamps out-of-range
		// values, so a year before START_YEAR selects the first year.
		yearWheel.setCurrentItem(year - START_YEAR);
		monthWheel.setCurrentItem(month - 1);
		// This call is needed even though the listeners call updateDays: if both wheels stay at
		// index 0, setCurrentItem fires no change and the day wheel would have no adapter.
		updateDays();
		dayWheel.setCurrentItem(day - 1);
		findViewById(R.id.positiveButton).setOnClickListener(this);
		findViewById(R.id.negativeButton).setOnClickListener(this);
	}

	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(getYear(), getMonth() - 1, 1);
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = dayWheel.getCurrentItem();
		dayWheel.setAdapter(new NumericWheelAdapter(1, max, "%02d"));
		// Keeps the previous day when it fits and otherwise takes the month's last day: index 30
		// (the 31st) becomes index 29 when the new month has 30 days.
		dayWheel.setCurrentItem(Math.min(day, max - 1));
	}

	public int getYear() {
		return START_YEAR + yearWheel.getCurrentItem();
	}

	public int getMonth() {
		return monthWheel.getCurrentItem() + 1;
	}

	public int getDay() {
		return dayWheel.getCurrentItem() + 1;
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/** Writes the chosen date into the target and closes. */
	public void doOk2() {
		target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", getYear(), getMonth(), getDay()));
		dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.positiveButton) {
			doOk2();
		} else {
			dismiss();
		}
	}
}
