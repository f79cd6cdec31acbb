/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.chart;

public enum PointStyle {
	/**
	 * Only CIRCLE here; achartengine has more styles.
	 */
	CIRCLE
}
