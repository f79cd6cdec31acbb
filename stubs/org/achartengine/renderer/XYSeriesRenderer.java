/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
	PointStyle pointStyle = PointStyle.POINT;
	float pointStrokeWidth = 1;
	boolean displayChartValues;
	float chartValuesTextSize = 10;

	public void setPointStyle(PointStyle style) {
		this.pointStyle = style;
	}

	public void setPointStrokeWidth(float width) {
		this.pointStrokeWidth = width;
	}

	public void setDisplayChartValues(boolean display) {
		this.displayChartValues = display;
	}

	public void setChartValuesTextSize(float size) {
		this.chartValuesTextSize = size;
	}
}
