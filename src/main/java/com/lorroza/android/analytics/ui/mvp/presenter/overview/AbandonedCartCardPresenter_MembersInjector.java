/*
 * Sets the TimeFormatter on an AbandonedCartCardPresenter that was built elsewhere, by passing the
 * work to BaseDataPresenter_MembersInjector.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedCartCardPresenter_MembersInjector
    implements MembersInjector<AbandonedCartCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public AbandonedCartCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<AbandonedCartCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new AbandonedCartCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(AbandonedCartCardPresenter instance) {
    // A formatter is requested from the provider on every call. This gives an instance the same
    // member-injection step that the factory's get() applies after construction.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
