/*
 * Dagger factory for ActivityLogConversionUtils. It holds providers for the time and date
 * formatters, and on every get it asks each provider for a value and builds a new converter from
 * them. create only wraps the given providers in a new factory, while newInstance builds directly
 * from formatters the caller already has.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogConversionUtils_Factory implements Factory<ActivityLogConversionUtils> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ActivityLogConversionUtils_Factory(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ActivityLogConversionUtils get() {
    // Values are taken in constructor order, time formatter first, to match the
    // ActivityLogConversionUtils parameter order.
    return newInstance(timeFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static ActivityLogConversionUtils_Factory create(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ActivityLogConversionUtils_Factory(timeFormatterProvider, dateFormatterProvider);
  }

  public static ActivityLogConversionUtils newInstance(
      TimeFormatter timeFormatter, DateFormatter dateFormatter) {
    return new ActivityLogConversionUtils(timeFormatter, dateFormatter);
  }
}
