/*
 * Builds funnel step and transition view models from abandoned-cart metrics, reading only the
 * checkout count of each metrics object and leaving the funnel math to FunnelConversionUtils and
 * PercentageUtil.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.abandonedcart.AbandonedCartMetrics;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

public class AbandonedCartConversionUtils {

    public static FunnelStepViewModel getStep(AbandonedCartMetrics metrics, int max, int nextCount) {
        return FunnelConversionUtils.getStep(metrics.getCheckouts(), max, nextCount);
    }

    public static FunnelTransitionViewModel getTransition(AbandonedCartMetrics previous, AbandonedCartMetrics current, int max) {
        int previousCount = previous.getCheckouts();

        int currentCount = current.getCheckouts();
        // The transition label compares the current step with the previous one, not with max, so
        // 40 checkouts after 80 are labelled with the share 40 of 80.
        String nextPercentage = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(currentCount, previousCount));

        // Both ends of the transition are scaled against the same max, so consecutive transitions
        // in one funnel share a single vertical scale.
        float from = PercentageUtil.calcPercentage(previousCount, max);
        float to = PercentageUtil.calcPercentage(currentCount, max);
        return new FunnelTransitionViewModel(nextPercentage, from, to);
    }
}
