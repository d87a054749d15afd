/*
 * Fills in the time formatter on a PushSettingsPresenter that already exists. It uses the same
 * base-presenter call that the factory runs after constructing an instance.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsPresenter_MembersInjector
    implements MembersInjector<PushSettingsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PushSettingsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PushSettingsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PushSettingsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(PushSettingsPresenter instance) {
    // A new value is taken from the provider on each call, so a second injection overwrites the
    // first formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
