/*
 * Sets the time formatter on a PurchaseFunnelCardPresenter that already exists, delegating to the
 * base presenter's injector; it neither creates a presenter nor sets any other member.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFunnelCardPresenter_MembersInjector implements MembersInjector<PurchaseFunnelCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PurchaseFunnelCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PurchaseFunnelCardPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new PurchaseFunnelCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(PurchaseFunnelCardPresenter instance) {
    // Fetches the formatter from the provider on every call, so each injection receives whatever
    // the provider yields at that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
