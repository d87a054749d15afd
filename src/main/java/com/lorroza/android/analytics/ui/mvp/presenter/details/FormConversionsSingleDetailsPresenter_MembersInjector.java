/*
 * Sets the TimeFormatter on a FormConversionsSingleDetailsPresenter after construction, taking a
 * value from the single held Provider on every injectMembers call. This is the only dependency
 * handled here.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsPresenter_MembersInjector implements MembersInjector<FormConversionsSingleDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsSingleDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<FormConversionsSingleDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsSingleDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(FormConversionsSingleDetailsPresenter instance) {
    // Shares its helper with the factory's get(), which keeps both injection paths in step.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
