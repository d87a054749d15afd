/*
 * Applies the time formatter to a TrafficSourcesCardPresenter created outside the factory. The
 * injector holds one provider, and injectMembers passes its current value to the base presenter's
 * injection helper, matching the factory's post-construction step.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficSourcesCardPresenter_MembersInjector
    implements MembersInjector<TrafficSourcesCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficSourcesCardPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TrafficSourcesCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficSourcesCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(TrafficSourcesCardPresenter instance) {
    // The provider is queried on every call, so repeated injection replaces the formatter instead
    // of keeping the first one.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
