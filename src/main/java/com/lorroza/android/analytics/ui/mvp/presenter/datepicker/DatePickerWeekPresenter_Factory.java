/*
 * Supplies DatePickerWeekPresenter objects for Dagger from three held providers: a TimeHelper, a
 * TimeSelectionRelay and a DatePickerWeekConverter. On each get() it asks each provider for one
 * value and passes the three, in that order, to the presenter's constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerWeekPresenter_Factory implements Factory<DatePickerWeekPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;

  public DatePickerWeekPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerWeekConverter> datePickerWeekConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerWeekConverterProvider = datePickerWeekConverterProvider;
  }

  /**
   * Every call runs the constructor, so each call returns a new presenter. Whether its
   * dependencies are shared with other presenters is decided by the providers' bindings, not by
   * this class.
   */
  @Override
  public DatePickerWeekPresenter get() {
    return new DatePickerWeekPresenter(timeHelperProvider.get(),
        timeSelectionRelayProvider.get(), datePickerWeekConverterProvider.get());
  }

  /**
   * Static route to the constructor, so wiring code can build the factory from the three providers
   * without calling new.
   */
  public static DatePickerWeekPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerWeekConverter> datePickerWeekConverterProvider) {
    return new DatePickerWeekPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider,
        datePickerWeekConverterProvider);
  }

  /**
   * Builds a presenter from values already in hand and skips the providers entirely.
   */
  public static DatePickerWeekPresenter newInstance(TimeHelper timeHelper,
      TimeSelectionRelay timeSelectionRelay,
      DatePickerWeekConverter datePickerWeekConverter) {
    return new DatePickerWeekPresenter(timeHelper, timeSelectionRelay, datePickerWeekConverter);
  }
}
