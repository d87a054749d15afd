/*
 * Sets only the TimeFormatter on an already built PurchaseFunnelDetailsPresenter through the base
 * presenter's helper; constructor dependencies are not touched.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsPresenter_MembersInjector implements MembersInjector<PurchaseFunnelDetailsPresenter> {
  /**
   * Resolved on each injectMembers call rather than when this injector is created.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PurchaseFunnelDetailsPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PurchaseFunnelDetailsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PurchaseFunnelDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(PurchaseFunnelDetailsPresenter instance) {
    // Calling this again on the same presenter replaces the formatter with whatever the provider
    // returns that time.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
