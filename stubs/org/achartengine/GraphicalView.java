/* Stand-in for achartengine (a chart renderer, not served): a plain view that draws each series of the dataset as a line. */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Draws each series as a polyline over the renderer's axis ranges. */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Only lines are drawn here; achartengine also draws axes, grid, labels, legend and points.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		double xRange = Math.max(renderer.xMaxValue() - renderer.xMinValue(), 1e-9);
		double yRange = Math.max(renderer.getYAxisMax() - renderer.yMinValue(), 1e-9);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			// Series lacking a renderer draw black here; achartengine rejects such mismatches.
			paint.setColor(s < renderer.getSeriesRendererCount() ? renderer.colorAt(s) : 0xFF000000);
			paint.setStrokeWidth(3);
			for (int i = 1; i < series.getItemCount(); i++) {
				canvas.drawLine(x(series.getX(i - 1), w, xRange), y(series.getY(i - 1), h, yRange),
						x(series.getX(i), w, xRange), y(series.getY(i), h, yRange), paint);
			}
		}
	}

	private float x(double v, float w, double range) {
		return (float) ((v - renderer.xMinValue()) / range * w);
	}

	private float y(double v, float h, double range) {
		return (float) (h - (v - renderer.yMinValue()) / range * h);
	}
}
