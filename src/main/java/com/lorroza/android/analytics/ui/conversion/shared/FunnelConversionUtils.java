/*
 * Builds a FunnelStepViewModel for one funnel step. Its count is formatted with
 * FormatUtils.formatLongWithRules, and its share of the total comes from
 * PercentageUtil.calcPercentage.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;

public class FunnelConversionUtils {
    public static FunnelStepViewModel getStep(int count, int totalCount, int index) {
        FunnelStepViewModel step = new FunnelStepViewModel(index, FormatUtils.formatLongWithRules(count),
                PercentageUtil.calcPercentage(count, totalCount));

        return step;
    }
}
