/*
 * Gives a TimeFormatter to a TrafficSourcesDetailsPresenter that is already built. It takes one
 * value from the stored provider on each injectMembers call and lets
 * BaseDataPresenter_MembersInjector do the assignment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TrafficSourcesDetailsPresenter_MembersInjector implements MembersInjector<TrafficSourcesDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficSourcesDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrafficSourcesDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficSourcesDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * The same step that TrafficSourcesDetailsPresenter_Factory.get() runs after construction,
   * offered for presenters that factory did not create.
   */
  @Override
  public void injectMembers(TrafficSourcesDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
