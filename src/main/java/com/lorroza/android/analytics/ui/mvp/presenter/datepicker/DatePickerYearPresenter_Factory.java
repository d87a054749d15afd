/*
 * Supplies DatePickerYearPresenter objects for Dagger from three held providers: a TimeHelper, a
 * TimeSelectionRelay and a DatePickerYearConverter. On each get() it asks each provider for one
 * value and passes the three, in that order, to the presenter's constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerYearPresenter_Factory implements Factory<DatePickerYearPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerYearConverter> datePickerYearConverterProvider;

  public DatePickerYearPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerYearConverter> datePickerYearConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerYearConverterProvider = datePickerYearConverterProvider;
  }

  /**
   * Every call runs the constructor, so each call returns a new presenter. Whether its
   * dependencies are shared with other presenters is decided by the providers' bindings, not by
   * this class.
   */
  @Override
  public DatePickerYearPresenter get() {
    return new DatePickerYearPresenter(timeHelperProvider.get(),
        timeSelectionRelayProvider.get(), datePickerYearConverterProvider.get());
  }

  /**
   * Static route to the constructor, so wiring code can build the factory from the three providers
   * without calling new.
   */
  public static DatePickerYearPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerYearConverter> datePickerYearConverterProvider) {
    return new DatePickerYearPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider,
        datePickerYearConverterProvider);
  }

  /**
   * Builds a presenter from values already in hand and skips the providers entirely.
   */
  public static DatePickerYearPresenter newInstance(TimeHelper timeHelper,
      TimeSelectionRelay timeSelectionRelay,
      DatePickerYearConverter datePickerYearConverter) {
    return new DatePickerYearPresenter(timeHelper, timeSelectionRelay, datePickerYearConverter);
  }
}
