/*
 * Dagger factory for DatePickerConverter. It holds one DateFormatter provider and, on each get,
 * resolves it and builds a new converter. create wraps a provider in a new factory on each call,
 * and newInstance builds straight from a formatter.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerConverter_Factory implements Factory<DatePickerConverter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public DatePickerConverter_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DatePickerConverter get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static DatePickerConverter_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new DatePickerConverter_Factory(dateFormatterProvider);
  }

  public static DatePickerConverter newInstance(DateFormatter dateFormatter) {
    return new DatePickerConverter(dateFormatter);
  }
}
