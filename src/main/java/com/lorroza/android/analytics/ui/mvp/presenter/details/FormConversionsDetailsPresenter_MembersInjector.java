/*
 * Injects the TimeFormatter into a FormConversionsDetailsPresenter that already exists, fetching a
 * value from the held Provider every time injectMembers is called.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsDetailsPresenter_MembersInjector implements MembersInjector<FormConversionsDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<FormConversionsDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(FormConversionsDetailsPresenter instance) {
    // Uses the same helper as the factory's get(), so a presenter built either way has its
    // formatter set by identical code.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
