/*
 * Injects only the TimeFormatter into an existing PopularContentDetailsPresenter by delegating to
 * the base presenter's helper; constructor dependencies are left as they were.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentDetailsPresenter_MembersInjector implements MembersInjector<PopularContentDetailsPresenter> {
  /**
   * Not resolved at construction; injectMembers calls it each time.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PopularContentDetailsPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PopularContentDetailsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PopularContentDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(PopularContentDetailsPresenter instance) {
    // Repeated calls on one presenter overwrite the formatter with whatever the provider returns
    // each time.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
