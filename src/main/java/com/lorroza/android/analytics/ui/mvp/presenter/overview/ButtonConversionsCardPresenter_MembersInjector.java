/*
 * Adds the TimeFormatter to a ButtonConversionsCardPresenter after it has been constructed, using
 * the member injector of the presenter's base class.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonConversionsCardPresenter_MembersInjector
    implements MembersInjector<ButtonConversionsCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ButtonConversionsCardPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ButtonConversionsCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ButtonConversionsCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(ButtonConversionsCardPresenter instance) {
    // The provider is queried on each call rather than once. Every injected instance therefore
    // receives whatever that provider yields at that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
