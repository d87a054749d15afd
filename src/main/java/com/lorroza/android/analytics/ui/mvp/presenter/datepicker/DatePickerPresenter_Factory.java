/*
 * Supplies DatePickerPresenter objects for Dagger. get() asks the held TimeHelper provider for a
 * value and passes it to a new presenter. create() wraps a provider in a factory, and
 * newInstance() builds a presenter from a TimeHelper already in hand.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerPresenter_Factory implements Factory<DatePickerPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public DatePickerPresenter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public DatePickerPresenter get() {
    return new DatePickerPresenter(timeHelperProvider.get());
  }

  public static DatePickerPresenter_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new DatePickerPresenter_Factory(timeHelperProvider);
  }

  public static DatePickerPresenter newInstance(TimeHelper timeHelper) {
    return new DatePickerPresenter(timeHelper);
  }
}
