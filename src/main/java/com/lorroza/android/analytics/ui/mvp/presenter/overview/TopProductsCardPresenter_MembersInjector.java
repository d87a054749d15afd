/*
 * Sets the time formatter on a TopProductsCardPresenter that was built elsewhere. injectMembers
 * makes the same base-presenter injector call that the factory makes after construction, so both
 * paths leave the field in the same state.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProductsCardPresenter_MembersInjector
    implements MembersInjector<TopProductsCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TopProductsCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TopProductsCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TopProductsCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(TopProductsCardPresenter instance) {
    // The provider is asked again on each call, so injecting one presenter twice replaces the
    // formatter with whatever the provider returns the second time.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
