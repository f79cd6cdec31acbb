/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
	int color = 0xFF0000FF;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
