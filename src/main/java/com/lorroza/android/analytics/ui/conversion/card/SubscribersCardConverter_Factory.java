/*
 * Supplies SubscribersCardConverter instances to Dagger. The factory keeps three providers:
 * TimeHelper, DateFormatter and the line chart helper. On each get() it pulls one value from each,
 * in constructor order, and builds a new converter. No instance is cached, so every call resolves
 * all three dependencies again.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersCardConverter_Factory implements Factory<SubscribersCardConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Provides the date formatter, which is passed as the second constructor argument.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Provides the line chart helper, which is passed as the third constructor argument.
   */
  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  public SubscribersCardConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
  }

  @Override
  public SubscribersCardConverter get() {
    // Values are resolved left to right: time helper, date formatter, then line chart helper.
    return newInstance(timeHelperProvider.get(), dateFormatterProvider.get(),
        lineChartConversionUtilsProvider.get());
  }

  public static SubscribersCardConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    // Captures the three providers without calling any of them.
    return new SubscribersCardConverter_Factory(timeHelperProvider, dateFormatterProvider,
        lineChartConversionUtilsProvider);
  }

  /**
   * Builds the converter from three already resolved dependencies, with no providers involved.
   */
  public static SubscribersCardConverter newInstance(TimeHelper timeHelper,
      DateFormatter dateFormatter, LineChartConversionUtils lineChartConversionUtils) {
    return new SubscribersCardConverter(timeHelper, dateFormatter, lineChartConversionUtils);
  }
}
