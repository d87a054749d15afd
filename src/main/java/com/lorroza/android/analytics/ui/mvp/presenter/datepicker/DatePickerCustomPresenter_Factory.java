/*
 * Supplies DatePickerCustomPresenter objects for Dagger from three held providers: a TimeHelper, a
 * TimeSelectionRelay and a DatePickerCustomConverter. On each get() it asks each provider for one
 * value and passes the three, in that order, to the presenter's constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerCustomPresenter_Factory implements Factory<DatePickerCustomPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;

  public DatePickerCustomPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerCustomConverter> datePickerCustomConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerCustomConverterProvider = datePickerCustomConverterProvider;
  }

  /**
   * Every call runs the constructor, so each call returns a new presenter. Whether the three
   * dependencies are shared between presenters depends on how the providers were bound, not on
   * this class.
   */
  @Override
  public DatePickerCustomPresenter get() {
    return new DatePickerCustomPresenter(timeHelperProvider.get(),
        timeSelectionRelayProvider.get(), datePickerCustomConverterProvider.get());
  }

  /**
   * Static route to the constructor, so wiring code can build the factory from the three providers
   * without calling new.
   */
  public static DatePickerCustomPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerCustomConverter> datePickerCustomConverterProvider) {
    return new DatePickerCustomPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider,
        datePickerCustomConverterProvider);
  }

  /**
   * Builds a presenter from values already in hand and skips the providers entirely.
   */
  public static DatePickerCustomPresenter newInstance(TimeHelper timeHelper,
      TimeSelectionRelay timeSelectionRelay,
      DatePickerCustomConverter datePickerCustomConverter) {
    return new DatePickerCustomPresenter(timeHelper, timeSelectionRelay, datePickerCustomConverter);
  }
}
