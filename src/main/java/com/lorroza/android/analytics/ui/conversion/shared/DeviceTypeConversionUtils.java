/*
 * Builds the device type ranking as a bar chart and as table rows, delegating both to
 * BarChartConversionUtils with the DEVICE division. Unlike the product ranking, callers cannot
 * pass a bar count.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;

import java.util.List;

/**
 * Bar chart and table rows of the device type ranking. There are only a few device types, so
 * every one is shown.
 */
public class DeviceTypeConversionUtils {

    private DeviceTypeConversionUtils() {}

    public static BarChartViewModel getBarChart(
            CommerceTops commerceTops, AggregationMetric metric, String currencyCode, boolean shortMetricLabel) {
        // Integer.MAX_VALUE as the count leaves the bars uncapped, so every device type in the
        // tops gets a bar.
        return BarChartConversionUtils.getBarChart(commerceTops, metric, currencyCode,
                CommerceRankDivision.DEVICE, Integer.MAX_VALUE, shortMetricLabel);
    }

    public static List<TableItemViewModel> getTableItems(
            CommerceTops commerceTops, AggregationMetric metric, String currencyCode, boolean showDetail) {
        // Table rows are never capped, and showDetail is passed through unchanged.
        return BarChartConversionUtils.getRows(commerceTops, metric, currencyCode, CommerceRankDivision.DEVICE, showDetail);
    }
}
