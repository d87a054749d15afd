/*
 * Fills in the TimeFormatter on an AnomalyReportDetailsPresenter that was constructed elsewhere,
 * pulling a value from the held Provider on each injectMembers call.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnomalyReportDetailsPresenter_MembersInjector implements MembersInjector<AnomalyReportDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public AnomalyReportDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<AnomalyReportDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new AnomalyReportDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(AnomalyReportDetailsPresenter instance) {
    // Delegates to the TimeFormatter helper that every factory and injector here also calls, so
    // the assignment logic lives in one place.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
