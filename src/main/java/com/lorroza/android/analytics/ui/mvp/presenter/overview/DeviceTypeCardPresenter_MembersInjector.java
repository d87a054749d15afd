/*
 * Sets the TimeFormatter on a DeviceTypeCardPresenter built outside this factory, by delegating to
 * BaseDataPresenter_MembersInjector for the base-class member.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeCardPresenter_MembersInjector
    implements MembersInjector<DeviceTypeCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DeviceTypeCardPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<DeviceTypeCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new DeviceTypeCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(DeviceTypeCardPresenter instance) {
    // A formatter is fetched from the provider on each injection, mirroring the step that follows
    // construction in the factory's get().
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
