/*
 * Supplies CommerceOverviewDetailsConverter instances through Dagger's Factory interface. It
 * stores five providers, for the time helper, metric helper, settings repository, line chart
 * utilities and legend formatter. The get method pulls one value from each, in constructor
 * parameter order, and passes them to newInstance.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewDetailsConverter_Factory implements Factory<CommerceOverviewDetailsConverter> {
  /**
   * Yields the TimeHelper the converter uses for the selected period and the main chart's end
   * date.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  /**
   * Source of the SettingsRepository whose cached settings the converter reads during conversion.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  private final Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider;

  public CommerceOverviewDetailsConverter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
    this.lineChartLegendFormatterProvider = lineChartLegendFormatterProvider;
  }

  @Override
  public CommerceOverviewDetailsConverter get() {
    // The converter class carries @Singleton, but this method keeps no instance: each call
    // constructs a new converter, so calling get twice yields two distinct objects.
    return newInstance(timeHelperProvider.get(), metricHelperProvider.get(), settingsRepositoryProvider.get(), lineChartConversionUtilsProvider.get(), lineChartLegendFormatterProvider.get());
  }

  /**
   * Wraps existing providers without calling them, so no dependency is fetched until get runs.
   */
  public static CommerceOverviewDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider) {
    return new CommerceOverviewDetailsConverter_Factory(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider, lineChartConversionUtilsProvider, lineChartLegendFormatterProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, with no provider lookups.
   */
  public static CommerceOverviewDetailsConverter newInstance(TimeHelper timeHelper, MetricHelper metricHelper, SettingsRepository settingsRepository, LineChartConversionUtils lineChartConversionUtils, LineChartLegendFormatter lineChartLegendFormatter) {
    return new CommerceOverviewDetailsConverter(timeHelper, metricHelper, settingsRepository, lineChartConversionUtils, lineChartLegendFormatter);
  }
}
