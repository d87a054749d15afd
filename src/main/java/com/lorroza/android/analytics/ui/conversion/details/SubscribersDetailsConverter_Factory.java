/*
 * Supplies SubscribersDetailsConverter objects through Dagger's Factory interface. The constructor
 * stores four providers: time helper, settings repository, line chart conversion utilities and
 * legend formatter. Each get() reads all four and passes them to newInstance, which calls the
 * converter's constructor in that order. create is a static form of the constructor. newInstance
 * lets a converter be built from ready values without providers.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersDetailsConverter_Factory implements Factory<SubscribersDetailsConverter> {
  /**
   * Each provider field is final and set once in the constructor. A provider is read only when
   * get() is called, not when the factory is built.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  private final Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider;

  public SubscribersDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
    this.lineChartLegendFormatterProvider = lineChartLegendFormatterProvider;
  }

  /**
   * The converter class carries a singleton annotation, but this method has no guard of its own.
   * Every call builds a new converter from freshly resolved dependencies, so any single-instance
   * behaviour has to come from whatever wraps this factory.
   */
  @Override
  public SubscribersDetailsConverter get() {
    return newInstance(timeHelperProvider.get(), settingsRepositoryProvider.get(), lineChartConversionUtilsProvider.get(), lineChartLegendFormatterProvider.get());
  }

  public static SubscribersDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider,
      Provider<LineChartLegendFormatter> lineChartLegendFormatterProvider) {
    return new SubscribersDetailsConverter_Factory(timeHelperProvider, settingsRepositoryProvider, lineChartConversionUtilsProvider, lineChartLegendFormatterProvider);
  }

  /**
   * The order is time helper, settings repository, line chart utilities, legend formatter,
   * matching SubscribersDetailsConverter's constructor.
   */
  public static SubscribersDetailsConverter newInstance(TimeHelper timeHelper,
      SettingsRepository settingsRepository, LineChartConversionUtils lineChartConversionUtils,
      LineChartLegendFormatter lineChartLegendFormatter) {
    return new SubscribersDetailsConverter(timeHelper, settingsRepository, lineChartConversionUtils, lineChartLegendFormatter);
  }
}
