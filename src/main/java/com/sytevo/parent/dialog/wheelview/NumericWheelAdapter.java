/*
 * Supplies wheel labels for each integer from min to max inclusive, formatted with the given
 * pattern. For 1 to 12 with "%02d" there are 12 items, index 0 reads "01", and indexes outside the
 * range give null.
 */
package com.sytevo.parent.dialog.wheelview;

/**
 * 数字选项：min..max，可选两位补零
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int min;
	private final int max;
	private final String format;

	public NumericWheelAdapter(int min, int max, String format) {
		this.min = min;
		this.max = max;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return max - min + 1;
	}

	@Override
	public String getItem(int index) {
		return index < 0 || index >= getItemsCount() ? null : String.format(format, min + index);
	}

	@Override
	public int getMaximumLength() {
		return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
	}
}
