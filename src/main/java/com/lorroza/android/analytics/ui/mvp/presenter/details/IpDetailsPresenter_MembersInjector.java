/*
 * Sets just the TimeFormatter on an existing IpDetailsPresenter through the base presenter's
 * helper; constructor dependencies are not involved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpDetailsPresenter_MembersInjector implements MembersInjector<IpDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public IpDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<IpDetailsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new IpDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(IpDetailsPresenter instance) {
    // The provider is called on every injection, so each presenter gets whatever it returns at
    // that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
