/*
 * Builds the shared commerce pieces: subcards for revenue, units and orders, and a map from metric
 * to percentage change. Each subcard pairs a formatted total with the caller's series. It adds a
 * comparison view model only when the overview has a comparison and the server sent a change for
 * that metric. Both the subcards and the map read changes through getChange, so a metric that
 * switch misses never shows a change anywhere. Revenue is formatted with the currency code, while
 * units and orders use the plain long formatting rules.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommercePercentageChanges;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Shared pieces of the commerce card and details: the charted metrics, the three subcards of the
 * card and the percentage changes of a comparison by metric.
 */
public class CommerceConversionUtils {

    /**
     * Every metric the commerce chart can show, so the details chart has a line for each tab.
     */
    public static final List<AggregationMetric> LINE_CHART_METRICS = Arrays.asList(
            AggregationMetric.REVENUE,
            AggregationMetric.UNITS,
            AggregationMetric.ORDERS,
            AggregationMetric.VISITS,
            AggregationMetric.CONVERSION_RATE,
            AggregationMetric.AOV,
            AggregationMetric.RPV);

    /**
     * Holds only static helpers and is never instantiated.
     */
    private CommerceConversionUtils() {}

    /**
     * The currency code is used only for the revenue value string. The series goes onto the
     * subcard as given.
     */
    public static SubcardViewModel convertRevenue(CommerceOverview overview, LineChartData series, String currencyCode) {
        String value = MetricLabeler.Companion.getValueString(overview.getTotals().getRevenue(), AggregationMetric.REVENUE,
                currencyCode);
        return convertSubcard(overview, series, AggregationMetric.REVENUE, value);
    }

    public static SubcardViewModel convertUnits(CommerceOverview overview, LineChartData series) {
        return convertSubcard(overview, series, AggregationMetric.UNITS,
                FormatUtils.formatLongWithRules(overview.getTotals().getUnits()));
    }

    public static SubcardViewModel convertOrders(CommerceOverview overview, LineChartData series) {
        return convertSubcard(overview, series, AggregationMetric.ORDERS,
                FormatUtils.formatLongWithRules(overview.getTotals().getOrders()));
    }

    /**
     * The change of each metric the server compared; metrics without a change are left out. An
     * overview without a comparison gives an empty map.
     */
    public static Map<AggregationMetric, Float> buildChangesMap(CommerceOverview overview) {
        // An EnumMap iterates in the enum's declaration order, whatever order LINE_CHART_METRICS
        // lists the metrics in.
        Map<AggregationMetric, Float> changes = new EnumMap<>(AggregationMetric.class);
        CommerceComparison comparison = overview.getComparison();
        if (comparison == null) {
            return changes;
        }
        // Only metrics in LINE_CHART_METRICS are looked up, so a metric absent from that list
        // never appears in the map.
        for (AggregationMetric metric : LINE_CHART_METRICS) {
            Float change = getChange(comparison.getCommercePercentageChanges(), metric);
            // A null change is skipped rather than stored as zero, so callers must read a missing
            // key as no data.
            if (change != null) {
                changes.put(metric, change);
            }
        }
        return changes;
    }

    private static SubcardViewModel convertSubcard(CommerceOverview overview, LineChartData series,
                                                   AggregationMetric metric, String value) {
        // The card label depends only on the metric. When there is no comparison or change, the
        // comparison argument is null.
        return new SubcardViewModel(metric, MetricLabeler.Companion.getCardLabel(metric), series, value,
                toComparisonViewModel(overview.getComparison(), metric));
    }

    /**
     * Null without a comparison or when the server sent no change for the metric.
     */
    private static SubcardViewModel.ComparisonViewModel toComparisonViewModel(CommerceComparison comparison,
                                                                              AggregationMetric metric) {
        if (comparison == null) {
            return null;
        }
        Float change = getChange(comparison.getCommercePercentageChanges(), metric);
        if (change == null) {
            return null;
        }
        // The text is an absolute value, so the direction is carried only by isPositive. Both
        // flags are computed from the same raw change. getLabelForComparison throws if the
        // comparison has a null type.
        return new SubcardViewModel.ComparisonViewModel(FormatUtils.formatPercentageAbsolute(change),
                ComparisonLabelsKt.getLabelForComparison(comparison.getType()), FormatUtils.isPositive(change),
                FormatUtils.hasChange(change));
    }

    /**
     * Reads the field of the changes object that matches the metric. The changes object is
     * dereferenced directly, so it must not be null. A metric without a case returns null, which
     * both callers treat as no change.
     */
    private static Float getChange(CommercePercentageChanges changes, AggregationMetric metric) {
        switch (metric) {
            case REVENUE:
                return changes.getRevenue();
            case UNITS:
                return changes.getUnits();
            case ORDERS:
                return changes.getOrders();
            case VISITS:
                return changes.getVisits();
            case CONVERSION_RATE:
                return changes.getConvRate();
            case AOV:
                return changes.getAov();
            case RPV:
                return changes.getRpv();
            default:
                return null;
        }
    }
}
