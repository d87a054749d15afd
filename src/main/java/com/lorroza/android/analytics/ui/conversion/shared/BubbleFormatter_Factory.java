/*
 * Dagger factory for BubbleFormatter. It keeps a date formatter provider and a time formatter
 * provider and resolves both anew on every get to build a fresh formatter. create wraps existing
 * providers in a new factory, and newInstance skips providers for callers that already hold both
 * formatters.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BubbleFormatter_Factory implements Factory<BubbleFormatter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public BubbleFormatter_Factory(
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public BubbleFormatter get() {
    // Values are fetched date first because BubbleFormatter takes its arguments in date-then-time
    // order.
    return newInstance(dateFormatterProvider.get(), timeFormatterProvider.get());
  }

  public static BubbleFormatter_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new BubbleFormatter_Factory(dateFormatterProvider, timeFormatterProvider);
  }

  public static BubbleFormatter newInstance(
      DateFormatter dateFormatter, TimeFormatter timeFormatter) {
    return new BubbleFormatter(dateFormatter, timeFormatter);
  }
}
