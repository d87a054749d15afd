/*
 * Supplies TrafficOverviewDetailsConverter objects through Dagger's Factory interface. The
 * constructor stores six providers, covering time, metrics, settings, line chart conversion,
 * legend formatting and date formatting. Each get() call resolves all six and passes the values to
 * newInstance, which calls the converter's constructor in the same order. create is a static form
 * of the constructor. newInstance builds a converter from ready values without providers.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;
import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewDetailsConverter_Factory implements Factory<TrafficOverviewDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  private final Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The constructor only stores the providers and does not call any of them. Resolving
   * dependencies is deferred until get() runs.
   */
  public TrafficOverviewDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
    this.lineChartLegendFormatterProvider = lineChartLegendFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Every call resolves all six providers again and returns a new converter, so this factory
   * caches nothing. Whether two converters share a helper, such as the settings repository,
   * depends on what that provider returns.
   */
  @Override
  public TrafficOverviewDetailsConverter get() {
    return newInstance(timeHelperProvider.get(), metricHelperProvider.get(), settingsRepositoryProvider.get(), lineChartConversionUtilsProvider.get(), lineChartLegendFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static TrafficOverviewDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new TrafficOverviewDetailsConverter_Factory(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider, lineChartConversionUtilsProvider, lineChartLegendFormatterProvider, dateFormatterProvider);
  }

  /**
   * The argument order is time helper, metric helper, settings repository, line chart utilities,
   * legend formatter, date formatter. It must stay in step with the converter's constructor.
   */
  public static TrafficOverviewDetailsConverter newInstance(TimeHelper timeHelper,
      MetricHelper metricHelper, SettingsRepository settingsRepository,
      LineChartConversionUtils lineChartConversionUtils,
      LineChartLegendFormatter lineChartLegendFormatter, DateFormatter dateFormatter) {
    return new TrafficOverviewDetailsConverter(timeHelper, metricHelper, settingsRepository, lineChartConversionUtils, lineChartLegendFormatter, dateFormatter);
  }
}
