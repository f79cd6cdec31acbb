/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
	private final String title;
	final List<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void add(double x, double y) {
		// Kept in insertion order here; achartengine sorts points by x.
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int i) {
		return points.get(i)[0];
	}

	public double getY(int i) {
		return points.get(i)[1];
	}
}
