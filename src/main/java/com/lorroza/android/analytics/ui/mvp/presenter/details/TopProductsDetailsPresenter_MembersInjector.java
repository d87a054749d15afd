/*
 * Gives a TimeFormatter to a TopProductsDetailsPresenter that is already built. It takes one value
 * from the stored provider on each injectMembers call and lets BaseDataPresenter_MembersInjector
 * do the assignment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TopProductsDetailsPresenter_MembersInjector implements MembersInjector<TopProductsDetailsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TopProductsDetailsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<TopProductsDetailsPresenter> create(Provider<TimeFormatter> timeFormatterProvider) {
    return new TopProductsDetailsPresenter_MembersInjector(timeFormatterProvider);
  }

  /**
   * This is the step TopProductsDetailsPresenter_Factory.get() runs after construction, offered
   * separately for presenters that were not built by that factory.
   */
  @Override
  public void injectMembers(TopProductsDetailsPresenter instance) {
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
