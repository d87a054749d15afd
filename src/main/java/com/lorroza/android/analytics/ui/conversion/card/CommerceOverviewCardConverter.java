/*
 * Builds the commerce overview card model from a CommerceOverview summary. It first converts the
 * summary's raw series into a single LineChartData. It then derives the revenue, units and orders
 * subcards from the summary and that shared chart. Finally it records whether any subcard carries
 * a comparison. Only revenue needs the store currency, which is read from the settings
 * repository's cached data during each conversion.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.CommerceConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommerceOverviewCardConverter implements Converter<CommerceOverview, CommerceOverviewCardViewModel> {

  /**
   * Source of the store currency used by the revenue subcard.
   */
  private final SettingsRepository settingsRepository;
  private final LineChartConversionUtils lineChartConversionUtils;

  @Inject
  public CommerceOverviewCardConverter(SettingsRepository settingsRepository,
      LineChartConversionUtils lineChartConversionUtils) {
    this.settingsRepository = settingsRepository;
    this.lineChartConversionUtils = lineChartConversionUtils;
  }

  @Override
  public CommerceOverviewCardViewModel convert(CommerceOverview summary, String label) {
    CommerceComparison comparison = summary.getComparison();
    // With no comparison, the end time passed to the chart conversion is -1. Otherwise it is the
    // comparison's end date.
    long currentEndTime = comparison != null ? comparison.getEndDate() : -1;
    // The series is converted once here, and this one chart object is shared by all three subcards
    // below.
    LineChartData series = lineChartConversionUtils.convertLineChart(summary.getSeries(), summary.getGranularity(),
      CommerceConversionUtils.LINE_CHART_METRICS, currentEndTime);

    // The currency is read on every call rather than at construction, so the value in the cached
    // settings at conversion time is the one that is used.
    SubcardViewModel revenue = CommerceConversionUtils.convertRevenue(summary, series,
        settingsRepository.getCached().getData().getStoreCurrency());

    SubcardViewModel units = CommerceConversionUtils.convertUnits(summary, series);

    SubcardViewModel orders = CommerceConversionUtils.convertOrders(summary, series);

    // True if at least one subcard has a non-null comparison. For example, revenue with a
    // comparison and units and orders without one gives true. All three without gives false.
    boolean hasComparison = Stream.of(revenue, units, orders)
        .anyMatch(subcardViewModel -> subcardViewModel.getComparison() != null);

    return new CommerceOverviewCardViewModel(revenue, units, orders, hasComparison, label);
  }
}
