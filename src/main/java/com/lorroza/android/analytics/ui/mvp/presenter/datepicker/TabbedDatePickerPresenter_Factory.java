/*
 * Supplies TabbedDatePickerPresenter objects for Dagger. get() asks the held TimeHelper provider
 * for a value and passes it to a new presenter. create() wraps a provider in a factory, and
 * newInstance() builds a presenter from a TimeHelper the caller already holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabbedDatePickerPresenter_Factory implements Factory<TabbedDatePickerPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public TabbedDatePickerPresenter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public TabbedDatePickerPresenter get() {
    return new TabbedDatePickerPresenter(timeHelperProvider.get());
  }

  public static TabbedDatePickerPresenter_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new TabbedDatePickerPresenter_Factory(timeHelperProvider);
  }

  public static TabbedDatePickerPresenter newInstance(TimeHelper timeHelper) {
    return new TabbedDatePickerPresenter(timeHelper);
  }
}
