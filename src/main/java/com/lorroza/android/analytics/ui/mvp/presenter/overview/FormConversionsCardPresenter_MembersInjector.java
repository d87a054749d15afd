/*
 * Performs TimeFormatter member injection on a FormConversionsCardPresenter that already exists,
 * by passing the work to BaseDataPresenter_MembersInjector.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsCardPresenter_MembersInjector
    implements MembersInjector<FormConversionsCardPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsCardPresenter_MembersInjector(
      Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<FormConversionsCardPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsCardPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(FormConversionsCardPresenter instance) {
    // The provider is asked for a formatter on every call, giving instances built elsewhere the
    // same injection that the factory applies after construction.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
