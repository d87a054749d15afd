/*
 * Injects the TimeFormatter into an AbandonedCartDetailsPresenter that already exists. It
 * delegates to BaseDataPresenter_MembersInjector, the same helper the details presenter factories
 * call after construction.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedCartDetailsPresenter_MembersInjector implements MembersInjector<AbandonedCartDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public AbandonedCartDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<AbandonedCartDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new AbandonedCartDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * Draws one value from the provider per call and sets only that member. The constructor
   * arguments are left as they were.
   */
  @Override
  public void injectMembers(AbandonedCartDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
