/*
 * Dagger factory that assembles ToolbarDateConverter from five providers: a TimeHelper, a
 * StringResolver, a DatePickerConverter, a DateFormatter and a boolean flag. get resolves each
 * provider in constructor order and passes the results to newInstance, which can also be called on
 * its own with ready values.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.ui.util.DateFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarDateConverter_Factory implements Factory<ToolbarDateConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<DatePickerConverter> datePickerConverterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Supplies the flag as a boxed Boolean; newInstance takes a primitive, so a null from this
   * provider fails with NullPointerException on unboxing.
   */
  private final Provider<Boolean> dateInToolbarFlagProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ToolbarDateConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.datePickerConverterProvider = datePickerConverterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dateInToolbarFlagProvider = dateInToolbarFlagProvider;
  }

  @Override
  public ToolbarDateConverter get() {
    // Argument order must match the ToolbarDateConverter constructor: time helper, string
    // resolver, date picker converter, date formatter, then flag.
    return newInstance(timeHelperProvider.get(), stringResolverProvider.get(), datePickerConverterProvider.get(), dateFormatterProvider.get(), dateInToolbarFlagProvider.get());
  }

  /**
   * Static creation hook taking the same arguments as the constructor.
   */
  public static ToolbarDateConverter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DatePickerConverter> datePickerConverterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    return new ToolbarDateConverter_Factory(timeHelperProvider, stringResolverProvider, datePickerConverterProvider, dateFormatterProvider, dateInToolbarFlagProvider);
  }

  public static ToolbarDateConverter newInstance(TimeHelper timeHelper, StringResolver stringResolver,
      DatePickerConverter datePickerConverter, DateFormatter dateFormatter,
      boolean dateInToolbarFlag) {
    return new ToolbarDateConverter(timeHelper, stringResolver, datePickerConverter, dateFormatter, dateInToolbarFlag);
  }
}
