/*
 * Turns a CommerceOverview into the view model for the commerce details screen. convert reads the
 * selected metric and metric order from MetricHelper and the cached analytics settings, then
 * builds the main line chart from the overview series. Only when a comparison exists does it also
 * build a second chart, percentage changes and a comparison date label. Sorted granularity and
 * comparison lists, tab metrics, the chart view model, an empty-state flag and a chart title
 * resource are then gathered into one CommerceOverviewDetailsViewModel, with the to argument
 * passed through unchanged.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricSeriesDataPoint;
import com.lorroza.android.analytics.model.commerce.CommercePercentageChanges;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.CommerceConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.MetricSelectorConverterKt;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommerceOverviewDetailsConverter implements Converter<CommerceOverview, CommerceOverviewDetailsViewModel> {

    private final TimeHelper timeHelper;
    private final MetricHelper metricHelper;
    private final SettingsRepository settingsRepository;
    private final LineChartConversionUtils lineChartConversionUtils;
    private final LineChartLegendFormatter lineChartLegendFormatter;

    @Inject
    public CommerceOverviewDetailsConverter(TimeHelper timeHelper,
            MetricHelper metricHelper,
            SettingsRepository settingsRepository, LineChartConversionUtils lineChartConversionUtils,
            LineChartLegendFormatter lineChartLegendFormatter) {
        this.timeHelper = timeHelper;
        this.metricHelper = metricHelper;
        this.settingsRepository = settingsRepository;
        this.lineChartConversionUtils = lineChartConversionUtils;
        this.lineChartLegendFormatter = lineChartLegendFormatter;
    }

    @Override
    public CommerceOverviewDetailsViewModel convert(CommerceOverview commerceOverview, String to) {
        // Delegates to the private overload with the injected TimeHelper, which supplies the
        // selected period and the end date of the main chart.
        return convert(commerceOverview, timeHelper, to);
    }

    /**
     * The timeHelper parameter shadows the field, and the body uses only the parameter for its
     * period and end-date lookups.
     */
    private CommerceOverviewDetailsViewModel convert(CommerceOverview commerceOverview, TimeHelper timeHelper, String to) {
        List<AggregationMetric> commerceMetricOrder = metricHelper.getCommerceMetricOrder();
        AggregationMetric selectedAggregationMetric = metricHelper.getCommerceMetric();
        // Store currency from these settings formats both charts, and the same settings also feed
        // the tab metrics and the chart view model.
        final AnalyticsSettings analyticsSettings = settingsRepository.getCached().getData();
        Granularity sidebarGranularity = commerceOverview.getGranularity();
        List<CommerceOverviewMetricSeriesDataPoint> series = commerceOverview.getSeries();

        // The main series ends at the selected end date from TimeHelper and plots the metrics
        // listed in CommerceConversionUtils.LINE_CHART_METRICS.
        LineChartData dataSeries = lineChartConversionUtils
                .convertDetailsLineChart(series, timeHelper.getSelectedTimePeriod(), sidebarGranularity,
                        CommerceConversionUtils.LINE_CHART_METRICS, analyticsSettings.getStoreCurrency(),
                        timeHelper.getSelectedEndLong());

        // Starts as an empty chart so that getLineChartData always receives a comparison series,
        // even when no comparison exists.
        LineChartData comparisonDataSeries = new LineChartData(new ArrayList<>());

        // Comparison starts
        ComparisonType comparisonType = null;
        CommerceComparison comparison = commerceOverview.getComparison();
        Map<AggregationMetric, Float> percentageChanges = null;
        // A null comparison leaves comparisonType, percentageChanges and the comparison date label
        // null, and those nulls flow into the comparison and tab view models.
        boolean isComparisonAvailable = comparison != null;
        String sidebarHeaderDateComparison = null;

        if (isComparisonAvailable) {
            List<CommerceOverviewMetricSeriesDataPoint> comparisonMetricSeries = comparison.getSeries();
            // Trims the comparison to the main series length so both lines have the same number of
            // points: 8 comparison points against 7 main points keeps the first 7, while a shorter
            // comparison is kept as is.
            if (comparisonMetricSeries.size() > series.size()) {
                comparisonMetricSeries = comparisonMetricSeries.subList(0, series.size());
            }

            comparisonType = comparison.getType();
            long comparisonEndDatePacific = comparison.getEndDate();
            long comparisonStartDatePacific = comparison.getStartDate();

            // Plotted against the comparison's own end date rather than the selected end date,
            // with the same period, granularity, metrics and currency as the main chart.
            comparisonDataSeries = lineChartConversionUtils
                    .convertDetailsLineChart(comparisonMetricSeries, timeHelper.getSelectedTimePeriod(), sidebarGranularity,
                            CommerceConversionUtils.LINE_CHART_METRICS, analyticsSettings.getStoreCurrency(),
                            comparisonEndDatePacific);

            // Per-metric percentage changes, later passed to getTabMetrics together with
            // comparisonType.
            percentageChanges = CommerceConversionUtils.buildChangesMap(commerceOverview);

            // Label for the comparison range, built from the comparison start and end dates with
            // the same formatter used for the main range.
            sidebarHeaderDateComparison = lineChartLegendFormatter
                    .formatLegendDate(timeHelper.getSelectedTimePeriod(), comparisonStartDatePacific, comparisonEndDatePacific);
        }
        // Comparison ends

        ArrayList<Granularity> availableGranularities = new ArrayList<>(commerceOverview.getValidGranularities());
        // Sorted on a copy, so the overview's own collection is not reordered; order follows the
        // natural ordering of Granularity.
        Collections.sort(availableGranularities);

        String sidebarHeaderDate = lineChartLegendFormatter
                .formatLegendDate(timeHelper.getSelectedTimePeriod(), commerceOverview.getDateRange().getStartDate(),
                        commerceOverview.getDateRange().getEndDate());

        // Sorted the same way, by the natural ordering of ComparisonType, on a copy.
        ArrayList<ComparisonType> availableComparisons = new ArrayList<>(commerceOverview.getValidComparisons());
        Collections.sort(availableComparisons);
        ComparisonViewModel comparisonViewModel =
                new ComparisonViewModel(sidebarHeaderDate, sidebarHeaderDateComparison, availableComparisons, comparisonType);

        MetricSelectorViewModel tabMetrics = MetricSelectorConverterKt
                .getTabMetrics(commerceOverview.getTotals(), selectedAggregationMetric, commerceMetricOrder, analyticsSettings,
                        comparisonType, percentageChanges);

        // Passes an AnomalyViewModel built from an empty list, so this chart gets no anomaly
        // entries; the end of the main date range is passed alongside both series.
        LineChartViewModel lineChartViewModel = lineChartConversionUtils
                .getLineChartData(analyticsSettings, sidebarGranularity, commerceOverview.getDateRange().getEndDate(),
                        dataSeries, comparisonDataSeries, selectedAggregationMetric, new AnomalyViewModel(Collections.emptyList()));

        // Stays true when there is no comparison. With a comparison it is true only when all seven
        // percentage changes are null, so one non-null value, such as orders, marks the view as
        // not empty.
        boolean isEmpty = true;
        if (isComparisonAvailable) {
            CommercePercentageChanges commercePercentageChanges = commerceOverview.getComparison().getCommercePercentageChanges();
            isEmpty = !Stream.of(commercePercentageChanges.getAov(), commercePercentageChanges.getConvRate(),
                    commercePercentageChanges.getOrders(), commercePercentageChanges.getRevenue(),
                    commercePercentageChanges.getRpv(), commercePercentageChanges.getUnits(),
                    commercePercentageChanges.getVisits())
                    .anyMatch(b -> b != null);
        }

        // The title resource depends on both the selected metric and the granularity.
        int chartTitleResId = LineChartTitleFormatter.getChartTitleRes(selectedAggregationMetric, sidebarGranularity);

        return new CommerceOverviewDetailsViewModel(tabMetrics, lineChartViewModel, isEmpty,
                chartTitleResId, availableGranularities, commerceOverview.getGranularity(), comparisonViewModel, to);
    }
}
