/*
 * Fills in the one field a ProductsPresenter receives after construction, its TimeFormatter, using
 * the same BaseDataPresenter_MembersInjector call that ProductsPresenter_Factory.get() makes.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ProductsPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ProductsPresenter> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ProductsPresenter_MembersInjector(timeFormatterProvider);
  }

  @Override
  public void injectMembers(ProductsPresenter instance) {
    // The provider is read on each call, so every injected instance gets whatever the provider
    // hands out at that moment.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
  }
}
