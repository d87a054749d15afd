/*
 * Sets the time formatter on a SingleSitePushSettingsPresenter built without the factory. It
 * delegates to the same base-presenter helper the factory calls after construction.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSitePushSettingsPresenter_MembersInjector
    implements MembersInjector<SingleSitePushSettingsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SingleSitePushSettingsPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<SingleSitePushSettingsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new SingleSitePushSettingsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(SingleSitePushSettingsPresenter instance) {
    // The provider is asked on each call, so injecting the same instance again replaces its
    // formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
