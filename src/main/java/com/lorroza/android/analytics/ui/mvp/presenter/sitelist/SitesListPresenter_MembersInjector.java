/*
 * Performs the field-injection step for an existing SitesListPresenter, setting its TimeFormatter
 * by delegating to BaseDataPresenter_MembersInjector.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.sitelist;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SitesListPresenter_MembersInjector implements MembersInjector<SitesListPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SitesListPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<SitesListPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new SitesListPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(SitesListPresenter instance) {
    // The provider is queried on every call, so each injected instance receives whatever the
    // provider returns at that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
