/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Axis ranges, labels and series colours of a chart; the other settings are taken and not drawn. */
public class XYMultipleSeriesRenderer {
	final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	/**
	 * Ranges default to 0 to 10 here; achartengine fits unset ranges to the data.
	 */
	double xMin, xMax = 10, yMin, yMax = 10;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) { renderers.add(renderer); }
	public int getSeriesRendererCount() { return renderers.size(); }
	/**
	 * This and the other empty setters are ignored here, unlike achartengine, which applies them.
	 */
	public void setApplyBackgroundColor(boolean apply) { }
	public void setBackgroundColor(int color) { }
	public void setAxisTitleTextSize(float size) { }
	public void setChartTitleTextSize(float size) { }
	public void setLabelsTextSize(float size) { }
	public void setLegendTextSize(float size) { }
	public void setShowLegend(boolean show) { }
	public void setMargins(int[] margins) { }
	public void setYAxisMin(double v) { yMin = v; }
	public void setYAxisMax(double v) { yMax = v; }
	public void setXAxisMin(double v) { xMin = v; }
	public void setXAxisMax(double v) { xMax = v; }
	public double getYAxisMax() { return yMax; }
	public void setLabelsColor(int color) { }
	public void setZoomButtonsVisible(boolean visible) { }
	public void setZoomEnabled(boolean enabled) { }
	public void setZoomInLimitX(double limit) { }
	public void setZoomInLimitY(double limit) { }
	public void setPanEnabled(boolean enabled) { }
	public void setGridColor(int color) { }
	public void setShowGridX(boolean show) { }
	public void setShowGridY(boolean show) { }
	public void setPointSize(float size) { }
	public void setXTitle(String title) { }
	public void setYTitle(String title) { }
	public void setMarginsColor(int color) { }
	public void setClickEnabled(boolean enabled) { }
	public void setXLabelsAlign(Paint.Align align) { }
	public void setYLabelsAlign(Paint.Align align) { }
	public void setXLabels(int count) { }
	public void setYLabels(int count) { }
	/**
	 * Stored labels are never drawn here, unlike achartengine.
	 */
	public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }
	public String getXTextLabel(double x) { return xTextLabels.get(x); }
	public double xMinValue() { return xMin; }
	public double xMaxValue() { return xMax; }
	public double yMinValue() { return yMin; }
	public int colorAt(int i) { return renderers.get(i).getColor(); }
}
