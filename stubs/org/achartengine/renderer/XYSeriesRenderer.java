/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/** A series' colour; its point and value settings are taken and not drawn. */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

	/**
	 * Ignored here; achartengine draws these point and value settings.
	 */
	public void setPointStyle(PointStyle style) {
	}

	public void setPointStrokeWidth(float width) {
	}

	public void setDisplayChartValues(boolean display) {
	}

	public void setChartValuesTextSize(float size) {
	}
}
