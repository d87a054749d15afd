/*
 * Builds refresher presenters for Dagger from a refresher provider and a product event logger
 * provider. get() reads each provider once and passes both values to newInstance, which calls the
 * presenter constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.Refresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefresherPresenter_Factory implements Factory<RefresherPresenter> {
  private final Provider<Refresher> refresherProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public RefresherPresenter_Factory(Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.refresherProvider = refresherProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public RefresherPresenter get() {
    // Each call returns a new presenter. Nothing is resolved earlier, because create and the
    // constructor only store the providers.
    return newInstance(refresherProvider.get(), productEventLoggerProvider.get());
  }

  public static RefresherPresenter_Factory create(Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new RefresherPresenter_Factory(refresherProvider, productEventLoggerProvider);
  }

  public static RefresherPresenter newInstance(Refresher refresher,
      ProductEventLogger productEventLogger) {
    return new RefresherPresenter(refresher, productEventLogger);
  }
}
