/*
 * Gives an already constructed DeviceTypeDetailsPresenter its TimeFormatter, reading the stored
 * Provider on each injectMembers call instead of caching one value.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeDetailsPresenter_MembersInjector implements MembersInjector<DeviceTypeDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DeviceTypeDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<DeviceTypeDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new DeviceTypeDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(DeviceTypeDetailsPresenter instance) {
    // Delegates to the helper that the factory's get() also uses, so both routes set the formatter
    // identically.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
