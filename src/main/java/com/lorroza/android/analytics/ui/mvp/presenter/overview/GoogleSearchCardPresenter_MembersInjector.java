/*
 * Injects the time formatter into an already built GoogleSearchCardPresenter by delegating to the
 * base presenter's injector; it sets nothing else and creates no presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchCardPresenter_MembersInjector implements MembersInjector<GoogleSearchCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GoogleSearchCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<GoogleSearchCardPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new GoogleSearchCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(GoogleSearchCardPresenter instance) {
    // Reads the provider anew on each call, so every injection receives whatever the provider
    // returns at that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
