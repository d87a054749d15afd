/*
 * Injects the TimeFormatter into an existing CommerceOverviewCardPresenter by delegating to
 * BaseDataPresenter_MembersInjector, since the field belongs to the base class.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceOverviewCardPresenter_MembersInjector
    implements MembersInjector<CommerceOverviewCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public CommerceOverviewCardPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<CommerceOverviewCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new CommerceOverviewCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(CommerceOverviewCardPresenter instance) {
    // This matches the post-construction step in the factory's get(), so instances built either
    // way end up with the same TimeFormatter injection.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
