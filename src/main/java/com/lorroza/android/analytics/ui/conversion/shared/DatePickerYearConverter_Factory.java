/*
 * Produces DatePickerYearConverter objects for Dagger from four providers: a TimeHelper, a
 * DatePickerSharedConverter, a DatePickerConverter and a Boolean flag. The providers are kept from
 * construction. Each get() asks every provider for a value and forwards the four values to
 * newInstance, which calls the converter constructor with them in the same order.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerYearConverter_Factory implements Factory<DatePickerYearConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<DatePickerConverter> datePickerConverterProvider;

  private final Provider<Boolean> dateInToolbarFlagProvider;

  public DatePickerYearConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.datePickerConverterProvider = datePickerConverterProvider;
    this.dateInToolbarFlagProvider = dateInToolbarFlagProvider;
  }

  @Override
  public DatePickerYearConverter get() {
    // A new converter is made on each call, and each provider is read again, so reuse of
    // dependencies follows each provider's scope. A null flag fails when unboxed with
    // NullPointerException.
    return newInstance(
        timeHelperProvider.get(),
        datePickerSharedConverterProvider.get(),
        datePickerConverterProvider.get(),
        dateInToolbarFlagProvider.get().booleanValue());
  }

  public static DatePickerYearConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    return new DatePickerYearConverter_Factory(
        timeHelperProvider,
        datePickerSharedConverterProvider,
        datePickerConverterProvider,
        dateInToolbarFlagProvider);
  }

  /**
   * Builds a converter from values the caller already has, with no provider lookup.
   */
  public static DatePickerYearConverter newInstance(
      TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter,
      DatePickerConverter datePickerConverter,
      boolean dateInToolbarFlag) {
    return new DatePickerYearConverter(
        timeHelper, datePickerSharedConverter, datePickerConverter, dateInToolbarFlag);
  }
}
