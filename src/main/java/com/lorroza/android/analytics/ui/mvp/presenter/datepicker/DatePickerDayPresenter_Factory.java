/*
 * Supplies DatePickerDayPresenter objects for Dagger from three held providers: a TimeHelper, a
 * TimeSelectionRelay and a DatePickerDayConverter. On each get() it asks each provider for one
 * value and hands the three, in that order, to the presenter's constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerDayPresenter_Factory implements Factory<DatePickerDayPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerDayConverter> datePickerDayConverterProvider;

  public DatePickerDayPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerDayConverter> datePickerDayConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerDayConverterProvider = datePickerDayConverterProvider;
  }

  /**
   * Every call runs the constructor, so each call returns a new presenter. Whether its
   * dependencies are shared with other presenters is decided by the providers' bindings, not here.
   */
  @Override
  public DatePickerDayPresenter get() {
    return new DatePickerDayPresenter(timeHelperProvider.get(), timeSelectionRelayProvider.get(),
        datePickerDayConverterProvider.get());
  }

  /**
   * Static route to the constructor, so wiring code can build the factory from the three providers
   * without calling new.
   */
  public static DatePickerDayPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerDayConverter> datePickerDayConverterProvider) {
    return new DatePickerDayPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider,
        datePickerDayConverterProvider);
  }

  /**
   * Builds a presenter from values already in hand and does not touch any provider.
   */
  public static DatePickerDayPresenter newInstance(TimeHelper timeHelper,
      TimeSelectionRelay timeSelectionRelay,
      DatePickerDayConverter datePickerDayConverter) {
    return new DatePickerDayPresenter(timeHelper, timeSelectionRelay, datePickerDayConverter);
  }
}
