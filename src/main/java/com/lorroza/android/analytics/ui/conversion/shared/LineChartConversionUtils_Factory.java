/*
 * Dagger factory that builds LineChartConversionUtils from providers of its two formatters.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineChartConversionUtils_Factory implements Factory<LineChartConversionUtils> {
  /**
   * Providers are stored, not resolved, so each dependency is obtained only when get is called.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<GranularityFormatter> granularityFormatterProvider;

  public LineChartConversionUtils_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.granularityFormatterProvider = granularityFormatterProvider;
  }

  @Override
  public LineChartConversionUtils get() {
    // Each get call asks both providers again and constructs a new LineChartConversionUtils;
    // whether the formatters are shared depends on how the providers are bound.
    return newInstance(dateFormatterProvider.get(), granularityFormatterProvider.get());
  }

  public static LineChartConversionUtils_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    return new LineChartConversionUtils_Factory(dateFormatterProvider, granularityFormatterProvider);
  }

  /**
   * Builds an instance directly from dependencies that are already resolved, without providers.
   */
  public static LineChartConversionUtils newInstance(DateFormatter dateFormatter,
      GranularityFormatter granularityFormatter) {
    return new LineChartConversionUtils(dateFormatter, granularityFormatter);
  }
}
