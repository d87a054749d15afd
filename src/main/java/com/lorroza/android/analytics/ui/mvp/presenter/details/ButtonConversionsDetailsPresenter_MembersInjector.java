/*
 * Sets the TimeFormatter on a ButtonConversionsDetailsPresenter after it has been constructed,
 * reading a value from the single stored Provider each time injectMembers runs. The same step is
 * repeated inline in the matching factory's get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonConversionsDetailsPresenter_MembersInjector implements MembersInjector<ButtonConversionsDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ButtonConversionsDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ButtonConversionsDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new ButtonConversionsDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(ButtonConversionsDetailsPresenter instance) {
    // Uses the same helper the factory calls, so both paths assign the formatter the same way.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
