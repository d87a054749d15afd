/*
 * Gives an existing TrafficOverviewCardPresenter its time formatter without constructing it. The
 * work is delegated to the base presenter's injector, which is the same step the factory performs
 * right after creating an instance.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficOverviewCardPresenter_MembersInjector
    implements MembersInjector<TrafficOverviewCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficOverviewCardPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrafficOverviewCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficOverviewCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(TrafficOverviewCardPresenter instance) {
    // Each injection fetches a fresh value from the provider. Calling this on an already injected
    // presenter overwrites its formatter rather than skipping it.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
