/*
 * Dagger factory that supplies LineChartLegendFormatter instances built around a provided
 * DateFormatter.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineChartLegendFormatter_Factory implements Factory<LineChartLegendFormatter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public LineChartLegendFormatter_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public LineChartLegendFormatter get() {
    // The DateFormatter is fetched from its provider at each get call, and a new formatter is
    // constructed around it.
    return newInstance(dateFormatterProvider.get());
  }

  /**
   * Static wiring entry point, equivalent to calling the constructor.
   */
  public static LineChartLegendFormatter_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new LineChartLegendFormatter_Factory(dateFormatterProvider);
  }

  public static LineChartLegendFormatter newInstance(DateFormatter dateFormatter) {
    return new LineChartLegendFormatter(dateFormatter);
  }
}
