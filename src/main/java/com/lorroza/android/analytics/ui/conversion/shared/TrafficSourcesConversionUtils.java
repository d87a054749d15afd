/*
 * Turns traffic channel breakdowns into table rows and a bar chart model for one chosen metric.
 * Each method first reads one number per channel through forMetric. Rows and bars are ordered
 * largest value first by TrafficSourcesComparator, which looks values up in a map built by
 * mapValues. getTotal supplies the denominator for row percentages, while bars are scaled against
 * the largest channel value from getMax. Every method is static and keeps no state between calls.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannelValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficSourcesConversionUtils {

    /**
     * Fixed cap applied before the caller's maxBars, so at most min(6, maxBars) bars are shown.
     */
    private static final int BAR_COUNT_LIMIT = 6;
    /**
     * Channel label whose rows get no link.
     */
    private static final String NON_DRILLABLE_CHANNELS = "Direct";

    public static double getTotal(TrafficChannels trafficChannels, AggregationMetric metric) {

        // Sums the metric over all channels as doubles; an empty breakdown list gives 0.
        double total = Stream.of(trafficChannels.getBreakdowns())
                .map(item -> item.getValues().forMetric(metric))
                .collect(Collectors.summingDouble(Number::doubleValue));
        return total;
    }

    public static List<TableItemViewModel> getRows(TrafficChannels trafficChannels,
                                                 AggregationMetric metric,
                                                 double total,
                                                 String currencyCode, TableViewModel.LinkType type,
                                                 boolean withHorizontalPadding) {

        List<TrafficChannelValues> breakdowns = trafficChannels.getBreakdowns();
        Map<TrafficChannelValues, Number> valuesMap = mapValues(breakdowns, metric);
        // Sorts by metric value, descending; channels with equal values compare as 0.
        TrafficSourcesComparator comparator = new TrafficSourcesComparator(valuesMap);

        List<TableItemViewModel> rowItems = Stream.of(breakdowns)
                .sorted(comparator)
                .map(breakdown -> {

                    String channelName = breakdown.getLabel();
                    Number value = breakdown.getValues().forMetric(metric);
                    // Share of the caller's total, e.g. 30 of 120 gives 0.25, later formatted as a
                    // percentage; a zero total gives 0.
                    Float percentage = PercentageUtil.calcPercentage(value.doubleValue(), total);
                    // Rows labelled "Direct" use LinkType.NONE; every other row uses the type
                    // passed in.
                    TableViewModel.LinkType linkType = !NON_DRILLABLE_CHANNELS.equals(channelName) ? type : TableViewModel.LinkType.NONE;
                    String displayValue = MetricLabeler.Companion.getValueString(value, metric, currencyCode);
                    // The label serves as both the row title and the last argument, and the
                    // breakdown key is the third.
                    return new TableItemViewModel(breakdown.getLabel(), displayValue, breakdown.getKey(),
                            FormatUtils.formatPercentage(percentage), linkType,
                            breakdown.getLabel(), withHorizontalPadding);
                })
                .collect(Collectors.toList());

        return rowItems;
    }

    public static BarChartViewModel getBar(List<TrafficChannelValues> breakdowns,
                                           AggregationMetric metric,
                                           String currencyCode,
                                           int maxBars, boolean isWidget) {

        Map<TrafficChannelValues, Number> valuesMap = mapValues(breakdowns, metric);
        // The maximum is taken over all channels, including those filtered out below.
        Number max = getMax(valuesMap);

        TrafficSourcesComparator comparator = new TrafficSourcesComparator(valuesMap);
        List<BarStepItemViewModel> barItems = Stream.of(breakdowns)
                .sorted(comparator)
                .filter(item -> valuesMap.get(item).floatValue() != 0)
                .limit(BAR_COUNT_LIMIT)
                .map(item -> toBarStep(metric, valuesMap, max, item, currencyCode))
                .limit(maxBars)
                .collect(Collectors.toList());

        // Widgets use the truncated metric label and other screens the long one; both are int
        // values from MetricLabeler.
        int rowLabel = isWidget ? MetricLabeler.Companion.getTruncatedLabel(metric) : MetricLabeler.Companion.getLongLabel(metric);
        return new BarChartViewModel(rowLabel, barItems);
    }

    private static BarStepItemViewModel toBarStep(AggregationMetric metric,
                                                  Map<TrafficChannelValues, Number> valuesMap,
                                                  Number max,
                                                  TrafficChannelValues breakdown,
                                                  String currencyCode) {

        String channelName = breakdown.getLabel();

        Number value = valuesMap.get(breakdown);
        String displayValue = MetricLabeler.Companion.getValueString(value, metric, currencyCode);
        // Bar length relative to the largest value, e.g. 30 against a maximum of 120 gives 0.25;
        // the top bar gets 1.
        Float percentage = PercentageUtil.calcPercentage(value, max);
        BarStepItemViewModel model = new BarStepItemViewModel(channelName, displayValue, percentage);
        return model;
    }

    private static Map<TrafficChannelValues, Number> mapValues(List<TrafficChannelValues> breakdowns, AggregationMetric metric) {
        // Channels are map keys, so lookups rely on TrafficChannelValues equality, and two equal
        // breakdowns share one entry.
        Map<TrafficChannelValues, Number> valuesMap = new HashMap<>();
        for (TrafficChannelValues breakdown : breakdowns) {
            valuesMap.put(breakdown, breakdown.getValues().forMetric(metric));
        }
        return valuesMap;
    }

    private static Number getMax(Map<TrafficChannelValues, Number> valuesMap) {

        // Starting at 0 means negative values never become the maximum and an empty map returns 0.
        Number max = 0;
        for (Map.Entry<TrafficChannelValues, Number> entry : valuesMap.entrySet()) {
            Number value = entry.getValue();
            if (value.floatValue() > max.floatValue()) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Orders channels by a precomputed value map; every channel it compares must be a key in that
     * map.
     */
    private static class TrafficSourcesComparator implements Comparator<TrafficChannelValues> {

        private final Map<TrafficChannelValues, Number> valuesMap;

        TrafficSourcesComparator(Map<TrafficChannelValues, Number> valuesMap) {
            this.valuesMap = valuesMap;
        }

        @Override
        public int compare(TrafficChannelValues lhs, TrafficChannelValues rhs) {

            // Values are compared as BigDecimal built from their double form; comparing right
            // against left puts larger values first, so 9 sorts ahead of 5.
            BigDecimal lValue = new BigDecimal(valuesMap.get(lhs).doubleValue());
            BigDecimal rValue = new BigDecimal(valuesMap.get(rhs).doubleValue());
            return rValue.compareTo(lValue);
        }
    }
}
