/*
 * Gives an existing PopularContentCardPresenter its time formatter by delegating to the base
 * presenter's injector; only that one member is set, and no presenter is created here.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentCardPresenter_MembersInjector implements MembersInjector<PopularContentCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PopularContentCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PopularContentCardPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new PopularContentCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(PopularContentCardPresenter instance) {
    // A formatter is fetched from the provider on every call; the provider decides whether
    // repeated calls share one object.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
