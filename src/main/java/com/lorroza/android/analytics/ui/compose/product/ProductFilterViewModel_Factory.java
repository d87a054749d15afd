/*
 * Builds ProductFilterViewModel objects for Dagger from six providers. The constructor and create
 * only store the providers. get() asks each provider for a value in the order logger factory,
 * repository, cache, relay, converter and event logger. It hands those values to newInstance,
 * which passes them to the view model's constructor in the same order. Every get() call yields a
 * new view model, while what each provider returns depends on its own scoping.
 */
package com.lorroza.android.analytics.ui.compose.product;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFilterViewModel_Factory implements Factory<ProductFilterViewModel> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  private final Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private final Provider<ProductConverter> productConverterProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Only stores the providers, so building the factory resolves no dependencies until get() runs.
   */
  public ProductFilterViewModel_Factory(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<ProductConverter> productConverterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
    this.filteredPurchaseFunnelRepositoryRelayProvider = filteredPurchaseFunnelRepositoryRelayProvider;
    this.productConverterProvider = productConverterProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public ProductFilterViewModel get() {
    // If any provider throws, no view model is built and the exception propagates. The providers
    // ahead of it in the argument list have already been called.
    return newInstance(loggerFactoryProvider.get(), productRepositoryProvider.get(), filteredPurchaseFunnelCacheProvider.get(), filteredPurchaseFunnelRepositoryRelayProvider.get(), productConverterProvider.get(), productEventLoggerProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static ProductFilterViewModel_Factory create(
      Provider<Logger.Factory> loggerFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<ProductConverter> productConverterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new ProductFilterViewModel_Factory(loggerFactoryProvider, productRepositoryProvider, filteredPurchaseFunnelCacheProvider, filteredPurchaseFunnelRepositoryRelayProvider, productConverterProvider, productEventLoggerProvider);
  }

  /**
   * Takes values rather than providers, so code that already holds the dependencies can build a
   * view model directly.
   */
  public static ProductFilterViewModel newInstance(Logger.Factory loggerFactory,
      ProductRepository productRepository,
      FilteredPurchaseFunnelCache filteredPurchaseFunnelCache,
      FilteredPurchaseFunnelRepositoryRelay filteredPurchaseFunnelRepositoryRelay,
      ProductConverter productConverter, ProductEventLogger productEventLogger) {
    return new ProductFilterViewModel(loggerFactory, productRepository, filteredPurchaseFunnelCache, filteredPurchaseFunnelRepositoryRelay, productConverter, productEventLogger);
  }
}
