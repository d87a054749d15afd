/*
 * Turns date-ordered metric data points into LineChartData and wraps finished chart data in a
 * LineChartViewModel. Both converters walk the points once. For each point they place it on a 0..1
 * horizontal axis by its date, collect one number per requested metric in request order, and
 * attach an end timestamp from getEndRangeTimestamp. The detail converter labels points through
 * the injected GranularityFormatter and adds display strings and optional anomaly sets. The plain
 * converter labels points with the DateFormatter default format and leaves display values null.
 * The two injected formatters are the only state and are only read.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.MetricSeriesDataPoint;
import com.lorroza.android.analytics.model.MetricValues;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.util.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class LineChartConversionUtils {

    /**
     * Sentinel end timestamp returned for hourly and daily granularity, where no per-point end
     * range is computed.
     */
    public final long DEFAULT_TIMESTAMP = -1;

    private final DateFormatter dateFormatter;
    private final GranularityFormatter granularityFormatter;

    @Inject
    public LineChartConversionUtils(DateFormatter dateFormatter,
                                    GranularityFormatter granularityFormatter) {
        this.dateFormatter = dateFormatter;
        this.granularityFormatter = granularityFormatter;
    }

    /**
     * Builds the view model for showing the line chart.
     */
    public LineChartViewModel getLineChartData(AnalyticsSettings settings,
                                               Granularity granularity, long endDate,
                                               LineChartData lineChartData,
                                               LineChartData comparisonLineChart,
                                               AggregationMetric selectedDataType,
                                               AnomalyViewModel anomalyViewModel) {

        String storeCurrency = settings.getStoreCurrency();
        // The period counts as current only when its end lies in the future; hourly charts are
        // never flagged, whatever the end date.
        boolean isCurrentDatePeriod = TimePeriodUtils.isAfterNow(endDate) && granularity != Granularity.HOURLY;
        return new LineChartViewModel(lineChartData, comparisonLineChart, granularity, storeCurrency,
                selectedDataType, isCurrentDatePeriod, anomalyViewModel);
    }

    public LineChartData convertDetailsLineChart(List<? extends MetricSeriesDataPoint> data,
                                                 TimePeriod timePeriod,
                                                 Granularity granularity,
                                                 List<AggregationMetric> dataTypes, String currencyCode,
                                                 long endDate) {

        // Same conversion with anomaly lookup turned off, so every item gets an empty anomaly set.
        return convertDetailsLineChart(data, timePeriod, granularity, dataTypes, currencyCode,
                endDate, false);
    }


    /**
     * Does a 1:1 conversion of the raw MetricSeriesDataPoint to the line chart data model, does not provide
     * any post processing. If you only want to gather data to be passed into the line chart you should
     * use this method.
     */
    public LineChartData convertDetailsLineChart(List<? extends MetricSeriesDataPoint> data, TimePeriod timePeriod,
                                                 Granularity granularity, List<AggregationMetric> dataTypes,
                                                 String currencyCode, long endDate, boolean withAnomalyData) {

        List<LineChartData.LineChartItem> chartItems = new ArrayList<>();

        // With fewer than two points there is no date range to scale against, so an empty chart is
        // returned; convertLineChart returns null in the same case.
        if (data == null || data.size() <= 1) {
            return new LineChartData(Collections.<LineChartData.LineChartItem>emptyList());
        }

        // The list is read as sorted by date: the first point is taken as the earliest and the
        // last as the latest.
        long minDate = data.get(0).getDate();
        long maxDate = data.get(data.size() - 1).getDate();
        long range = maxDate - minDate;

        // Carries the previous item's label into each formatTimestamp call; it is null for
        // position 0.
        String currentDate = null;

        for (int position = 0; position < data.size(); ++position) {

            MetricSeriesDataPoint item = data.get(position);
            // Both maps are rebuilt for every point, with keys in dataTypes order.
            Map<AggregationMetric, Number> dataMap = buildDataMap(item, dataTypes);
            Map<AggregationMetric, String> displayValues = buildDisplayValuesMap(item, dataTypes, currencyCode);
            currentDate = granularityFormatter.formatTimestamp(granularity, timePeriod, position,
                    item.getDate(), currentDate);
            // Relative x position: with dates 1000 to 5000, a point at 2000 gives (2000 - 1000) /
            // 4000 = 0.25; the first point is 0 and the last is 1.
            float dateFactor = (item.getDate() - minDate) * 1f / range;
            // Depends on the next point's date, so the whole list and the position are passed.
            long end = getEndRangeTimestamp(granularity, data, position, endDate);

            // Without anomaly data every item shares the immutable empty set.
            Set<AggregationMetric> anomalies = Collections.emptySet();
            if (withAnomalyData) {
                // Anomaly flags are read from the point itself by toAnomalySet.
                anomalies = LineChartConversionExtensionsKt.toAnomalySet(item);
            }

            // Each item keeps its raw date as the start and the computed end beside its label and
            // x position.
            chartItems.add(new LineChartData.LineChartItem(currentDate, dateFactor,
                    item.getDate(), end, dataMap, displayValues, anomalies));
        }

        return new LineChartData(chartItems);
    }

    /**
     * Does a 1:1 conversion of the raw MetricSeriesDataPoint to the line chart data model, does not provide
     * any post processing. If you only want to gather data to be passed into the line chart you should
     * use this method.
     */
    public LineChartData convertLineChart(List<? extends MetricSeriesDataPoint> data,
                                          Granularity granularity,
                                          List<AggregationMetric> selectedDataValues, long endDate) {

        List<LineChartData.LineChartItem> chartItems = new ArrayList<>();

        // Callers must handle null here; the detail converter returns an empty chart instead.
        if (data == null || data.size() <= 1) {
            return null;
        }

        long minDate = data.get(0).getDate();
        long maxDate = data.get(data.size() - 1).getDate();
        long range = maxDate - minDate;

        String currentDate;

        for (int position = 0; position < data.size(); ++position) {

            MetricSeriesDataPoint item = data.get(position);
            Map<AggregationMetric, Number> dataMap = buildDataMap(item, selectedDataValues);
            // Each label is formatted on its own from the point's date, with no dependence on the
            // previous label.
            currentDate = dateFormatter.formatDateDefault(item.getDate());
            float dateFactor = (item.getDate() - minDate) * 1f / range;
            long endRange = getEndRangeTimestamp(granularity, data, position, endDate);

            Set<AggregationMetric> anomalies = Collections.emptySet();
            // Display values are null because this path builds only numeric series.
            chartItems.add(new LineChartData.LineChartItem(currentDate, dateFactor,
                    item.getDate(), endRange, dataMap, null, anomalies));
        }

        return new LineChartData(chartItems);
    }

    private Map<AggregationMetric, Number> buildDataMap(MetricSeriesDataPoint item,
                                                        List<AggregationMetric> dataTypes) {

        // LinkedHashMap keeps series in the order of dataTypes; a metric listed twice keeps one
        // entry at its first position.
        Map<AggregationMetric, Number> dataMap = new LinkedHashMap<>();
        MetricValues values = item.getValues();
        for (AggregationMetric dataType : dataTypes) {
            dataMap.put(dataType, values.forMetric(dataType));
        }
        return dataMap;
    }

    private Map<AggregationMetric, String> buildDisplayValuesMap(MetricSeriesDataPoint item,
                                                                 List<AggregationMetric> dataTypes, String currencyCode) {

        Map<AggregationMetric, String> dataMap = new LinkedHashMap<>();
        MetricValues values = item.getValues();
        for (AggregationMetric dataType : dataTypes) {
            // Same keys and order as buildDataMap, with each number rendered as text by
            // MetricLabeler using the given currency code.
            dataMap.put(dataType, MetricLabeler.Companion.getValueString(values.forMetric(dataType), dataType, currencyCode));
        }
        return dataMap;
    }

    public long getEndRangeTimestamp(Granularity granularity,
                                     List<? extends MetricSeriesDataPoint> data, int position,
                                     long endTime) {
        long endRange;
        // Hourly and daily points carry no end range and get DEFAULT_TIMESTAMP (-1).
        if (granularity == Granularity.HOURLY || granularity == Granularity.DAILY) {
            endRange = DEFAULT_TIMESTAMP;
        } else {
            //normalize the end range
            if (position != data.size() - 1) {
                MetricSeriesDataPoint next = data.get(position + 1);
                // The next point's date goes through TimePeriodUtils.toDateTime and back to millis
                // before it is made end-exclusive.
                endRange = TimeHelper.makeEndExclusive(TimePeriodUtils.toDateTime(next.getDate()).getMillis());
            } else {
                //assign the end range to the end time for the final period
                endRange = TimeHelper.makeEndExclusive(endTime);
            }
        }
        return endRange;
    }
}
