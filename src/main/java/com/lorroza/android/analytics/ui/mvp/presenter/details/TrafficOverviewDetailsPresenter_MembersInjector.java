/*
 * Gives a TimeFormatter to a TrafficOverviewDetailsPresenter that already exists. It takes one
 * value from the stored provider on each injectMembers call and lets
 * BaseDataPresenter_MembersInjector do the assignment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TrafficOverviewDetailsPresenter_MembersInjector implements MembersInjector<TrafficOverviewDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficOverviewDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrafficOverviewDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficOverviewDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * The same step that TrafficOverviewDetailsPresenter_Factory.get() runs after construction, for
   * presenters built some other way.
   */
  @Override
  public void injectMembers(TrafficOverviewDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
