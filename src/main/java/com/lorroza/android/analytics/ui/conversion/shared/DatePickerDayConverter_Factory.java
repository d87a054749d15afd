/*
 * Dagger factory for DatePickerDayConverter with four providers: the time helper, the shared date
 * picker converter, the date picker converter and the string resolver. Each get resolves all four
 * and builds a new converter through newInstance, and create wraps the providers in a new factory.
 * Unlike the custom converter factory, it carries no boolean flag.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerDayConverter_Factory implements Factory<DatePickerDayConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<DatePickerConverter> datePickerConverterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DatePickerDayConverter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.datePickerConverterProvider = datePickerConverterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DatePickerDayConverter get() {
    // Providers are resolved afresh on each call, in the same order as the constructor parameters
    // that newInstance forwards them to.
    return newInstance(
        timeHelperProvider.get(),
        datePickerSharedConverterProvider.get(),
        datePickerConverterProvider.get(),
        stringResolverProvider.get());
  }

  public static DatePickerDayConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DatePickerDayConverter_Factory(
        timeHelperProvider,
        datePickerSharedConverterProvider,
        datePickerConverterProvider,
        stringResolverProvider);
  }

  /**
   * Callers that already hold all four dependencies can build a converter here without providers,
   * and the arguments go to the constructor unchanged.
   */
  public static DatePickerDayConverter newInstance(
      TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter,
      DatePickerConverter datePickerConverter,
      StringResolver stringResolver) {
    return new DatePickerDayConverter(
        timeHelper, datePickerSharedConverter, datePickerConverter, stringResolver);
  }
}
