package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;

import java.util.List;

/**
 * Bar chart and table rows of the top products ranking.
 */
public class TopProductsConversionUtils {

    private TopProductsConversionUtils() {}

    /**
     * count caps the number of bars; the card shows a few, the details screen every product.
     */
    public static BarChartViewModel getBarChart(
            CommerceTops commerceTops, AggregationMetric metric, String currencyCode, int count, boolean shortMetricLabel) {
        return BarChartConversionUtils.getBarChart(commerceTops, metric, currencyCode,
                CommerceRankDivision.PRODUCT, count, shortMetricLabel);
    }

    /**
     * showDetail shows the rows' second column; callers pass whether the metric is an average.
     */
    public static List<TableItemViewModel> getRows(
            CommerceTops commerceTops, AggregationMetric metric, String currencyCode, boolean showDetail) {
        return BarChartConversionUtils.getRows(commerceTops, metric, currencyCode, CommerceRankDivision.PRODUCT, showDetail);
    }
}
