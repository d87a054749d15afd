/*
 * Performs the member-injection step for an ActivityLogCardPresenter that was constructed without
 * this factory. It sets the TimeFormatter declared on the presenter's base class.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogCardPresenter_MembersInjector
    implements MembersInjector<ActivityLogCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ActivityLogCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ActivityLogCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ActivityLogCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(ActivityLogCardPresenter instance) {
    // Each injection pulls a formatter from the provider and hands it to
    // BaseDataPresenter_MembersInjector, the same step the factory uses after construction.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
