/*
 * Measures chart axis labels with one shared static Paint, so a chart can reserve space for them
 * before drawing. Each measuring method first resets the Paint's alignment, size and typeface,
 * then reads text bounds and wraps the sizes in a small immutable result object. The y path
 * measures only the widest label, while the x path takes the maximum over every label.
 */
package com.lorroza.android.analytics.ui.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;

import java.util.List;

/**
 * Utility class for measuring labels as they would be drawn on a given {@link android.graphics.Canvas}.
 */
public class LabelMeasurer {
    private static final String LINE_SEPARATOR = "\n";
    /**
     * Both methods share this Paint and its settings persist between calls, which is why each
     * method sets alignment, size and typeface before measuring.
     */
    private static final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Measure a set of y labels
     * @param labels labels to measure
     * @param textSize text size
     * @param typeface text typeface
     * @return measurements
     */
    public static YLabelMeasurements measureYLabels(List<String> labels, int textSize, Typeface typeface) {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setTextSize(textSize);
        labelPaint.setTypeface(typeface);

        Rect labelBounds = new Rect();
        // The widest label by measured advance is chosen; labels must be non-empty, since get() on
        // an empty max result throws.
        String biggestLabel = Stream.of(labels)
                .max((one, two) -> Float.compare(labelPaint.measureText(one), labelPaint.measureText(two)))
                .get();
        labelPaint.getTextBounds(biggestLabel, 0, biggestLabel.length(), labelBounds);
        // Height is twice the text-bound height, e.g. a label 12 px tall reserves 24 px.
        int labelHeight = labelBounds.height() * 2;
        int labelWidth = labelBounds.width();

        return new YLabelMeasurements(labelHeight, labelWidth);
    }

    /**
     * Measure a set of x labels
     * @param data line chart XLabelData
     * @param style line chart style
     * @param typeface text typeface
     * @return measurements
     */
    public static XLabelMeasurements measureXLabels(List<LineChartParent.XLabelData> data, LineChartStyle style,
                                                    Typeface typeface) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(style.getLabelTextSize());
        labelPaint.setTypeface(typeface);

        int width = -1;
        int height = -1;
        // With an empty list all three values stay -1 and are returned as is.
        int lineCount = -1;

        for (LineChartParent.XLabelData labelData : data) {
            Rect labelBounds = new Rect();
            // A label containing a line break counts as two lines; lineCount only grows, so every
            // later label is measured with the largest count seen so far.
            lineCount = Math.max(lineCount, labelData.xLabel.contains(LINE_SEPARATOR) ? 2 : 1);
            labelPaint.getTextBounds(labelData.xLabel, 0, labelData.xLabel.length(), labelBounds);
            // Example: bounds height 10, two lines and a margin of 4 give 10 * 2 + 4 * 2 = 28.
            height = Math.max(height, (int) (labelBounds.height() * lineCount + (style.getXLabelMargin() * 2.0F)));
            width = Math.max(width, labelBounds.width());
        }
        return new XLabelMeasurements(height, width, lineCount);
    }

    public static class YLabelMeasurements {
        public final int yLabelHeight;
        public final int yLabelWidth;

        public YLabelMeasurements(int height, int width) {
            this.yLabelHeight = height;
            this.yLabelWidth = width;
        }
    }

    public static class XLabelMeasurements {
        public final int xLabelHeight;
        public final int xLabelWidth;
        public final int xLabelLineCount;
        public XLabelMeasurements(int height, int width, int lineCount) {
            this.xLabelHeight = height;
            this.xLabelWidth = width;
            this.xLabelLineCount = lineCount;
        }
    }
}
