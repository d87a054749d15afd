/*
 * Dagger factory for DatePickerCustomConverter. It holds providers for the time helper, the shared
 * and basic date picker converters, a string resolver and a boolean flag. Each get resolves all
 * five providers and passes them to newInstance, which builds a new converter, while create only
 * wraps the providers in a new factory.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerCustomConverter_Factory implements Factory<DatePickerCustomConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<DatePickerConverter> datePickerConverterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * The flag comes from its provider as a boxed Boolean.
   */
  private final Provider<Boolean> dateInToolbarFlagProvider;

  public DatePickerCustomConverter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.datePickerConverterProvider = datePickerConverterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.dateInToolbarFlagProvider = dateInToolbarFlagProvider;
  }

  @Override
  public DatePickerCustomConverter get() {
    // Providers are resolved in the constructor's parameter order, and each get call asks every
    // provider again.
    return newInstance(
        timeHelperProvider.get(),
        datePickerSharedConverterProvider.get(),
        datePickerConverterProvider.get(),
        stringResolverProvider.get(),
        dateInToolbarFlagProvider.get());
  }

  public static DatePickerCustomConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    return new DatePickerCustomConverter_Factory(
        timeHelperProvider,
        datePickerSharedConverterProvider,
        datePickerConverterProvider,
        stringResolverProvider,
        dateInToolbarFlagProvider);
  }

  public static DatePickerCustomConverter newInstance(
      TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter,
      DatePickerConverter datePickerConverter,
      StringResolver stringResolver,
      boolean dateInToolbarFlag) {
    return new DatePickerCustomConverter(
        timeHelper,
        datePickerSharedConverter,
        datePickerConverter,
        stringResolver,
        dateInToolbarFlag);
  }
}
