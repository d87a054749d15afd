/*
 * Supplies DatePickerMonthPresenter objects for Dagger from three held providers: a TimeHelper, a
 * TimeSelectionRelay and a DatePickerMonthConverter. On each get() it asks each provider for one
 * value and passes the three, in that order, to the presenter's constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerMonthPresenter_Factory implements Factory<DatePickerMonthPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;

  public DatePickerMonthPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerMonthConverter> datePickerMonthConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerMonthConverterProvider = datePickerMonthConverterProvider;
  }

  /**
   * Every call runs the constructor, so each call returns a new presenter. Whether the three
   * dependencies are shared between presenters depends on how the providers were bound, not on
   * this class.
   */
  @Override
  public DatePickerMonthPresenter get() {
    return new DatePickerMonthPresenter(timeHelperProvider.get(),
        timeSelectionRelayProvider.get(), datePickerMonthConverterProvider.get());
  }

  /**
   * Static route to the constructor, so wiring code can build the factory from the three providers
   * without calling new.
   */
  public static DatePickerMonthPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerMonthConverter> datePickerMonthConverterProvider) {
    return new DatePickerMonthPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider,
        datePickerMonthConverterProvider);
  }

  /**
   * Builds a presenter from values already in hand and skips the providers entirely.
   */
  public static DatePickerMonthPresenter newInstance(TimeHelper timeHelper,
      TimeSelectionRelay timeSelectionRelay,
      DatePickerMonthConverter datePickerMonthConverter) {
    return new DatePickerMonthPresenter(timeHelper, timeSelectionRelay, datePickerMonthConverter);
  }
}
