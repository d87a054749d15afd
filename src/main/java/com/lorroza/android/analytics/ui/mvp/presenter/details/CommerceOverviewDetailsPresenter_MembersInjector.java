/*
 * Fills in the TimeFormatter on a CommerceOverviewDetailsPresenter that was built without it,
 * taking a fresh value from the stored Provider on every injectMembers call.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceOverviewDetailsPresenter_MembersInjector implements MembersInjector<CommerceOverviewDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public CommerceOverviewDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<CommerceOverviewDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new CommerceOverviewDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(CommerceOverviewDetailsPresenter instance) {
    // Makes the same helper call as the factory's get(), so injecting here matches what a
    // factory-built presenter receives.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
