/*
 * Draws the chart's horizontal grid: a top and bottom border plus evenly spaced lines between
 * them, inset by half a label's size on each side. render stores the style, step count and label
 * measurements and requests a redraw. onDraw does nothing until all three objects have been
 * supplied, then draws with one shared Paint configured from the style.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;

public class BorderView extends View {


    private LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private LabelMeasurer.YLabelMeasurements yLabelMeasurements;
    private LineChartStyle lineChartStyle;
    private final Paint borderPaint = new Paint();
    private int ySteps;

    public BorderView(Context context) {
        super(context);
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callers must pass all three objects for anything to be drawn; invalidate schedules onDraw
     * with the new values.
     */
    public void render(LineChartStyle lineChartStyle, int ySteps, LabelMeasurer.XLabelMeasurements xLabelMeasurements, LabelMeasurer.YLabelMeasurements yLabelMeasurements) {
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
        this.lineChartStyle = lineChartStyle;
        this.ySteps = ySteps;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (xLabelMeasurements == null || yLabelMeasurements == null || lineChartStyle == null) {
            return;
        }

        // The grid is inset by half an x label's width horizontally and half a y label's height
        // vertically on every edge; for example, a 40 px wide label in a 300 px wide view gives
        // lines from 20 to 280.
        float xOffset = xLabelMeasurements.xLabelWidth / 2;
        float yOffset = yLabelMeasurements.yLabelHeight / 2;
        float adjustedMaxY = getHeight() - yOffset;
        float adjustedMaxX = getWidth() - xOffset;

        // The Paint is reconfigured on every draw, so a style passed to a later render takes
        // effect.
        borderPaint.setColor(lineChartStyle.getGridColor());
        borderPaint.setStrokeWidth(lineChartStyle.getGridWidth());

        // Top line.
        canvas.drawLine(xOffset, yOffset, adjustedMaxX, yOffset, borderPaint);

        // Bottom line.
        canvas.drawLine(xOffset, adjustedMaxY, adjustedMaxX, adjustedMaxY, borderPaint);

        // In between lines.
        drawYGrid(canvas, yOffset, adjustedMaxY, xOffset, adjustedMaxX, ySteps);
    }

    /**
     * Draws only the ySteps - 1 interior lines, because the borders are drawn separately; values 0
     * and ySteps are skipped, and a step count of 1 or less draws nothing.
     */
    private void drawYGrid(Canvas canvas, float minY, float maxY, float minX, float maxX, int ySteps) {
        for (int value = 1; value < ySteps; value++) {
            float ySpot = getYCoordinate(minY, maxY, value, ySteps);
            canvas.drawLine(minX, ySpot, maxX, ySpot, borderPaint);
        }
    }
    /**
     * Maps a step index to a y position counted up from the bottom border: with minY 10, maxY 210
     * and 4 steps, indices 1, 2 and 3 give 160, 110 and 60.
     */
    private float getYCoordinate(float minY, float maxY, int value, int ySteps) {
        return maxY - (value * ((maxY - minY) / ySteps));
    }
}
