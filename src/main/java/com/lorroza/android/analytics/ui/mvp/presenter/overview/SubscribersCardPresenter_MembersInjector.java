/*
 * Injects the time formatter into an existing SubscribersCardPresenter through the base
 * presenter's injector; it creates no presenter and sets no other member.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribersCardPresenter_MembersInjector implements MembersInjector<SubscribersCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SubscribersCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<SubscribersCardPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new SubscribersCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(SubscribersCardPresenter instance) {
    // The provider is read on every call, so repeated injections each fetch a formatter, whether
    // or not it is the same object.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
