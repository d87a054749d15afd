/*
 * Builds DateFormatter objects for dependency injection. Each get() call pulls a Context and a
 * TimeFormatter from the stored providers and passes them to the constructor, so every call yields
 * a new object. The static create and newInstance methods let callers build the factory or the
 * object directly.
 */
package com.lorroza.android.analytics.ui.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateFormatter_Factory implements Factory<DateFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public DateFormatter_Factory(Provider<Context> contextProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.contextProvider = contextProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public DateFormatter get() {
    return newInstance(contextProvider.get(), timeFormatterProvider.get());
  }

  public static DateFormatter_Factory create(Provider<Context> contextProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new DateFormatter_Factory(contextProvider, timeFormatterProvider);
  }

  public static DateFormatter newInstance(Context context, TimeFormatter timeFormatter) {
    return new DateFormatter(context, timeFormatter);
  }
}
