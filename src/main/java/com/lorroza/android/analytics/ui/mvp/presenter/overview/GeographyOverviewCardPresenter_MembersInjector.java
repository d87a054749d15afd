/*
 * Supplies only the time formatter to a GeographyOverviewCardPresenter that already exists,
 * delegating the assignment to the base presenter's injector; it never constructs a presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyOverviewCardPresenter_MembersInjector implements MembersInjector<GeographyOverviewCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GeographyOverviewCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<GeographyOverviewCardPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new GeographyOverviewCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(GeographyOverviewCardPresenter instance) {
    // The formatter is fetched from the provider on every call; whether repeated calls get the
    // same object is decided by the provider.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
