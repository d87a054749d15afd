/*
 * Builds DatePickerMonthConverter objects for Dagger from four Provider sources: a TimeHelper, a
 * DatePickerSharedConverter, a DatePickerConverter and a Boolean flag. The providers are stored
 * once at construction. Each get() call then asks every provider for a value and passes the four
 * values to newInstance, which calls the converter constructor in that same argument order.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerMonthConverter_Factory implements Factory<DatePickerMonthConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<DatePickerConverter> datePickerConverterProvider;

  private final Provider<Boolean> dateInToolbarFlagProvider;

  public DatePickerMonthConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.datePickerConverterProvider = datePickerConverterProvider;
    this.dateInToolbarFlagProvider = dateInToolbarFlagProvider;
  }

  @Override
  public DatePickerMonthConverter get() {
    // Every call reads all four providers again, so whether converters share their dependencies
    // depends on how those providers are scoped. The Boolean is unboxed, so a null flag from its
    // provider throws NullPointerException.
    return newInstance(
        timeHelperProvider.get(),
        datePickerSharedConverterProvider.get(),
        datePickerConverterProvider.get(),
        dateInToolbarFlagProvider.get().booleanValue());
  }

  public static DatePickerMonthConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    return new DatePickerMonthConverter_Factory(
        timeHelperProvider,
        datePickerSharedConverterProvider,
        datePickerConverterProvider,
        dateInToolbarFlagProvider);
  }

  /**
   * Builds a converter directly from ready values with no provider involved, for callers that
   * already hold the dependencies.
   */
  public static DatePickerMonthConverter newInstance(
      TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter,
      DatePickerConverter datePickerConverter,
      boolean dateInToolbarFlag) {
    return new DatePickerMonthConverter(
        timeHelper, datePickerSharedConverter, datePickerConverter, dateInToolbarFlag);
  }
}
