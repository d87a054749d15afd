/*
 * Static helpers for line chart axes. They round a raw interval to a y-axis step, decide how many
 * horizontal grid lines to draw, and map data values to pixel or relative coordinates.
 * Metric-specific rules cover integer-only metrics and the conversion rate default.
 */
package com.lorroza.android.analytics.ui.views.supplementary;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;

public class ChartHelper {

    private static final double EPSILON = 0.00001;
    private static final int Y_AXIS_MAX_STEPS = 10;

    /**
     * Rounds the interval to 1, 2 or 5 times a power of ten. For 37, log10 is 1.57, so log is 2
     * and base is 100. reduceInterval keeps 100 and halves it to 50, since the leading digits 3.7
     * lie in [2, 5). An interval within EPSILON of zero returns the metric's default instead.
     */
    public static double getReducedInterval(double sourceInterval, AggregationMetric aggregationMetric) {

        if (compare(sourceInterval, 0)) {
            return getDefaultMaxValue(aggregationMetric);
        }

        int log = 0;
        double logE = Math.log10(sourceInterval);
        // Intervals below 1 keep log at 0, so their base is 1.
        if (logE >= 0) {
            log = (int) (logE + 1);
        }
        double base = Math.pow(10, log);

        return reduceInterval((long)base, sourceInterval);

    }

    /**
     * Leading digits of n scaled into [1, 10): 370 and 0.37 both give 3.7.
     */
    private static double mantissa(double n) {
        double log = Math.log10(n);
        double mantissa = log - Math.floor(log);
        return Math.pow(10, mantissa);
    }

    static double reduceInterval(double base, double sourceInterval) {
        double rez = base;
        // Only small intervals trigger this: for 0.05 the base 1 exceeds 0.5, so it becomes 0.1,
        // and mantissa 5 then keeps it at 0.1.
        if (rez > sourceInterval * Y_AXIS_MAX_STEPS) {
            rez /= 10;
        }

        double mantissa = mantissa(sourceInterval);

        if (isBetween(mantissa, 10, 5)) {
            rez = rez * 1;
        } else if (isBetween(mantissa, 5, 2)) {
            rez = rez * 1 / 2;
        } else if (isBetween(mantissa, 2, 1)) {
            rez = rez * 1 / 5;
        } else {
            // Reached only when the mantissa falls outside [1, 10).
            rez = rez / 10 ;
        }

        return rez;
    }

    private static boolean compare(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * An interval of exactly zero, or any metric not forced to integers, uses the maximum step
     * count. Integer metrics with an interval under 10 draw one line per unit after truncation, so
     * 4.0 views gives 4 lines.
     */
    public static int resolveYLinesCount(double yInterval, AggregationMetric aggregationMetric) {
        if (yInterval == 0) {
            return Y_AXIS_MAX_STEPS;
        }

        return (yInterval < Y_AXIS_MAX_STEPS && forceIntegerYLabels(aggregationMetric))
                ? (int)yInterval : Y_AXIS_MAX_STEPS;
    }

    private static boolean forceIntegerYLabels(AggregationMetric aggregationMetric) {
        return Stream.of(
                AggregationMetric.ORDERS,
                AggregationMetric.VIEWS,
                AggregationMetric.VISITORS,
                AggregationMetric.VISITS,
                AggregationMetric.SUBSCRIBERS,
                AggregationMetric.UNITS
        ).anyMatch(m -> m == aggregationMetric);
    }

    private static int getDefaultMaxValue(AggregationMetric m) {
        if (m == AggregationMetric.CONVERSION_RATE) {
            return 1;
        } else {
            return 10;
        }
    }

    public static int getXCoordinate(
            float xPointRaw,
            float xItemsGap,
            float paddingLeft,
            float paddingRight,
            int totalWidth
    ) {
        // With both paddings 10, raw 50 and gap 2, this gives 10 + 30 * 2 = 70; the cast truncates
        // toward zero.
        float xRaw = paddingLeft + (xPointRaw - (paddingRight + paddingLeft)) * xItemsGap;
        return (int) xRaw;
    }

    public static int getYCoordinate(
            float yPointRaw,
            float yItemGap,
            float paddingTop,
            float paddingBottom,
            double maxValue
    ) {
        // Raw 200, bottom 20, top 10, gap 50 and max 100 give 200 - 20 - 170 * 0.5 = 95.
        return (int)(
                yPointRaw - paddingBottom -
                        (yPointRaw - paddingBottom - paddingTop) * (yItemGap / maxValue)
        );
    }

    /**
     * @param value Raw, non-relative Y value
     * @param maxValue Non-relative maximum value at the Y axis
     * @return Relative Y coordinate, [0, 1]
     */
    public static float getYCoordinateRelative(double value, double maxValue) {
        // A value of 25 with maximum 100 gives 0.75; a value equal to the maximum gives 0.
        return (float) (1 - (value / maxValue));
    }


    /**
     * Half-open range [min, max); max comes before min in the arguments.
     */
    private static boolean isBetween(double v, double max, double min) {
        return v < max && v >= min;
    }

}
