/*
 * Sets only the TimeFormatter on an already built GeographyOverviewDetailsPresenter by delegating
 * to the base presenter's injection helper; constructor dependencies are left untouched.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyOverviewDetailsPresenter_MembersInjector implements MembersInjector<GeographyOverviewDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GeographyOverviewDetailsPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<GeographyOverviewDetailsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GeographyOverviewDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(GeographyOverviewDetailsPresenter instance) {
    // The provider is asked again on every call, so injecting two presenters makes two separate
    // get() requests for a formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
