/*
 * Static helpers for ratios and relative changes between numbers, with null treated like zero so
 * callers can pass missing values.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

public class PercentageUtil {

    /**
     * Nullable to omit % change if we can't calculate it.
     */
    public static <K extends Number> Float calcPercentageChange(K count, K priorCount) {
        // A prior value of null or 0 has no defined change; otherwise the result is a fraction,
        // e.g. 150 against 100 gives 0.5.
        if (isZero(priorCount)) {
            return null;
        }
        return (count.floatValue() - priorCount.floatValue()) / priorCount.floatValue();
    }

    /**
     * Returns a fraction, not a percent: 30 of 120 gives 0.25; a null or zero count or total gives
     * 0.
     */
    public static <K extends Number> Float calcPercentage(K count, K total) {
        if (isZero(count)) {
            return 0f;
        }
        if (isZero(total)) {
            return 0f;
        }
        return count.floatValue() / total.floatValue();
    }

    public static <K extends Number> boolean isZero(K total) {
        return total == null || total.floatValue() == 0f;
    }

    public static float calculatePercentageChange(float currentPeriod, float priorPeriod) {

        // Both zero means no change, and a zero prior with a nonzero current is reported as 1;
        // otherwise 3 against 4 gives 3/4 - 1 = -0.25.
        if (currentPeriod == 0 && priorPeriod == 0) {
            return 0f;
        }
        float percentageChange;
        if (priorPeriod != 0) {
            percentageChange = currentPeriod / priorPeriod - 1;
        } else {
            percentageChange = 1f;
        }
        return percentageChange;
    }


}
