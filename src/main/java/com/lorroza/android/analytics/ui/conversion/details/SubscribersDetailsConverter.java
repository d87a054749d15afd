/*
 * Turns a SubscribersOverview into the view model for the subscribers details page. It first
 * builds a line chart for the current period. When a comparison exists, it also builds a chart and
 * legend for the compared period. It then adds the current legend, the sorted lists of comparison
 * types and granularities, and a chart title resource. Store currency comes from the cached
 * settings, and the time period is read from TimeHelper at each use.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.subscribers.SubscribersComparison;
import com.lorroza.android.analytics.model.subscribers.SubscribersMetricSeriesDataPoint;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.SubscribersConversionUtilsKt;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton scope. The class keeps no state per call, only its four injected
 * collaborators, so one instance can serve repeated conversions.
 */
@Singleton
public class SubscribersDetailsConverter implements
    Converter<SubscribersOverview, SubscribersDetailsViewModel> {
  /**
   * This is an immutable one-element list holding SUBSCRIBERS. It is shared by every conversion
   * and used for both the current chart and the comparison chart.
   */
  private static final List<AggregationMetric> LINE_CHART_METRICS
      = Collections.singletonList(AggregationMetric.SUBSCRIBERS);

  private final TimeHelper timeHelper;
  private final SettingsRepository settingsRepository;
  private final LineChartConversionUtils lineChartConversionUtils;
  private final LineChartLegendFormatter lineChartLegendFormatter;

  @Inject
  public SubscribersDetailsConverter(TimeHelper timeHelper,
                                     SettingsRepository settingsRepository,
                                     LineChartConversionUtils lineChartConversionUtils,
                                     LineChartLegendFormatter lineChartLegendFormatter) {
    this.timeHelper = timeHelper;
    this.settingsRepository = settingsRepository;
    this.lineChartConversionUtils = lineChartConversionUtils;
    this.lineChartLegendFormatter = lineChartLegendFormatter;
  }

  @Override
  public SubscribersDetailsViewModel convert(SubscribersOverview from, String to) {
    // Settings are read once from the repository's cache. The same settings object supplies the
    // store currency for both charts and is passed to the line chart view model.
    AnalyticsSettings settings = settingsRepository.getCached().getData();
    Granularity granularity = from.getGranularity();
    List<SubscribersMetricSeriesDataPoint> currentSeries = from.getSeries();
    // The current chart's end date is derived from the date range's end through getEndDate rather
    // than used raw.
    long endDate = SubscribersConversionUtilsKt.getEndDate(from.getDateRange().getEndDate());

    // Convert the current period's overview.
    LineChartData currentChart = lineChartConversionUtils.convertDetailsLineChart(
        currentSeries,
        timeHelper.getSelectedTimePeriod(),
        granularity,
        LINE_CHART_METRICS,
        settings.getStoreCurrency(),
        endDate
    );

    // Convert the compared-to period's overview, if there's comparison data.
    LineChartData comparisonChart = new LineChartData(new ArrayList<>());
    // With no comparison, comparisonType and previousLegend stay null and comparisonChart stays
    // the empty chart created above. So getLineChartData still receives a non-null comparison
    // chart. Example: a null getComparison() leads to an empty comparison chart, a null legend and
    // type, and true as the flag passed to the view model.
    ComparisonType comparisonType = null;
    String previousLegend = null;
    SubscribersComparison comparison = from.getComparison();
    boolean hasComparison = (comparison != null);
    if (hasComparison) {
      comparisonType = comparison.getType();
      final long startDate = comparison.getStartDate();
      // This overwrites endDate with the comparison's end date, which is used as stored and not
      // passed through getEndDate. That is why the line chart view model below recomputes the
      // current end from the date range instead of reading this variable.
      endDate = comparison.getEndDate();
      comparisonChart = lineChartConversionUtils.convertDetailsLineChart(
          comparison.getPreviousOverview().getSeries(),
          timeHelper.getSelectedTimePeriod(),
          granularity,
          LINE_CHART_METRICS,
          settings.getStoreCurrency(),
          endDate
      );
      // The previous-period legend spans the comparison's own start and end dates.
      previousLegend = lineChartLegendFormatter.formatLegendDate(
          timeHelper.getSelectedTimePeriod(),
          startDate,
          endDate);
    }

    // Assemble valid comparisons available for selection.
    List<ComparisonType> comparisonTypeOptions = new ArrayList<>(from.getValidComparisons());
    // The valid comparisons are copied before sorting, so the overview's own list is not
    // reordered. Sorting uses the natural ordering of ComparisonType.
    Collections.sort(comparisonTypeOptions);

    // The current legend uses the raw start and end of the date range, while the current chart's
    // end date was adjusted through getEndDate.
    String currentLegend = lineChartLegendFormatter.formatLegendDate(
        timeHelper.getSelectedTimePeriod(),
        from.getDateRange().getStartDate(),
        from.getDateRange().getEndDate());

    // Assemble the comparison view model for the details page.
    ComparisonViewModel comparisonViewModel = new ComparisonViewModel(
        currentLegend,
        previousLegend,
        comparisonTypeOptions,
        comparisonType);

    // Assemble the Line chart view model for the details page.
    LineChartViewModel lineChartViewModel = lineChartConversionUtils.getLineChartData(
        settings,
        granularity,
        SubscribersConversionUtilsKt.getEndDate(from.getDateRange().getEndDate()),
        currentChart,
        comparisonChart,
        AggregationMetric.SUBSCRIBERS,
        new AnomalyViewModel(Collections.emptyList()));

    // Get the line chart title id.
    int lineChartTitle = LineChartTitleFormatter.getChartTitleRes(AggregationMetric.SUBSCRIBERS, granularity);

    // Get a sorted list of valid granularities.
    List<Granularity> validGranularities = new ArrayList<>(from.getValidGranularities());
    // Granularities are also copied before sorting, leaving the overview's collection unchanged.
    // Sorting uses Granularity's natural ordering.
    Collections.sort(validGranularities);

    // The second argument, !hasComparison, is true exactly when the overview has no comparison.
    // The caller's `to` string is passed through unchanged as the last argument.
    return new SubscribersDetailsViewModel(
        lineChartViewModel,
        !hasComparison,
        lineChartTitle,
        validGranularities,
        granularity,
        comparisonViewModel,
        to);
  }
}
