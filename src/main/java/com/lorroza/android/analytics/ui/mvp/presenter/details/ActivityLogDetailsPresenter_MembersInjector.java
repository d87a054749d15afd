/*
 * Injects the TimeFormatter into an ActivityLogDetailsPresenter that already exists. It delegates
 * to BaseDataPresenter_MembersInjector, the same helper the details presenter factories call after
 * construction.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogDetailsPresenter_MembersInjector implements MembersInjector<ActivityLogDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ActivityLogDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ActivityLogDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new ActivityLogDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * Draws one value from the provider per call and sets only that member. The constructor
   * arguments are left as they were.
   */
  @Override
  public void injectMembers(ActivityLogDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
