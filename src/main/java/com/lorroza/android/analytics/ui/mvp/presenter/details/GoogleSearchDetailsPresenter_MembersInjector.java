/*
 * Injects only the TimeFormatter into an existing GoogleSearchDetailsPresenter through the base
 * presenter's helper, leaving every constructor dependency as it was.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchDetailsPresenter_MembersInjector implements MembersInjector<GoogleSearchDetailsPresenter> {
  /**
   * Resolved on each injectMembers call, not when this injector is built.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GoogleSearchDetailsPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<GoogleSearchDetailsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GoogleSearchDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(GoogleSearchDetailsPresenter instance) {
    // Calling this twice on one presenter sets the formatter twice, with whatever the provider
    // returns each time.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
