/*
 * Dagger members injector that fills a DetailsToolbarView's fields from two providers: the event
 * logger inherited from ToolbarView and the details presenter.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsToolbarView_MembersInjector implements MembersInjector<DetailsToolbarView> {
  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider;

  public DetailsToolbarView_MembersInjector(Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.detailsToolbarPresenterProvider = detailsToolbarPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, keeping the same providers.
   */
  public static MembersInjector<DetailsToolbarView> create(
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider) {
    return new DetailsToolbarView_MembersInjector(productEventLoggerProvider, detailsToolbarPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsToolbarView instance) {
    // The inherited field is set through ToolbarView_MembersInjector's static method, then the
    // subclass field; each call asks both providers for a value via get.
    ToolbarView_MembersInjector.injectProductEventLogger(instance, productEventLoggerProvider.get());
    injectDetailsToolbarPresenter(instance, detailsToolbarPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class is in the same
   * package.
   */
  public static void injectDetailsToolbarPresenter(DetailsToolbarView instance,
      DetailsToolbarPresenter detailsToolbarPresenter) {
    instance.detailsToolbarPresenter = detailsToolbarPresenter;
  }
}
