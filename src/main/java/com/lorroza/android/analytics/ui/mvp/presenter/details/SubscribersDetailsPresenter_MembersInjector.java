/*
 * Gives a TimeFormatter to a SubscribersDetailsPresenter that is already built. Each injectMembers
 * call takes a fresh value from the stored provider, and BaseDataPresenter_MembersInjector does
 * the assignment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SubscribersDetailsPresenter_MembersInjector implements MembersInjector<SubscribersDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SubscribersDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<SubscribersDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new SubscribersDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * Does the same step that SubscribersDetailsPresenter_Factory.get() runs after construction, for
   * presenters built some other way.
   */
  @Override
  public void injectMembers(SubscribersDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
