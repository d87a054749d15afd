/*
 * Builds ProductsPresenter instances for Dagger in two stages. get() reads one value from each of
 * the seven providers, passes six of them to the constructor through newInstance, and then sets
 * the TimeFormatter on the finished object through BaseDataPresenter_MembersInjector. create only
 * stores the providers, so nothing is resolved until get() runs. newInstance runs the constructor
 * alone, so a caller that uses it directly must set the TimeFormatter itself.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsPresenter_Factory implements Factory<ProductsPresenter> {
  /**
   * One provider per dependency; get() calls each of them once, so seven provider lookups happen
   * for every presenter built.
   */
  private final Provider<ProductsRepositoryRelay> dataRelayProvider;

  private final Provider<ProductsConverter> converterProvider;

  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public ProductsPresenter_Factory(
      Provider<ProductsRepositoryRelay> dataRelayProvider,
      Provider<ProductsConverter> converterProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
    this.routerProvider = routerProvider;
    this.filteredPurchaseFunnelRepositoryRelayProvider = filteredPurchaseFunnelRepositoryRelayProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public ProductsPresenter get() {
    // The argument order must match the ProductsPresenter constructor exactly, and because the
    // TimeFormatter is set only after this call returns, the constructor cannot rely on it.
    ProductsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), filteredPurchaseFunnelCacheProvider.get(), routerProvider.get(), filteredPurchaseFunnelRepositoryRelayProvider.get(), productEventLoggerProvider.get());
    // Runs the same injection step as ProductsPresenter_MembersInjector, which keeps presenters
    // built here and presenters injected there in the same state.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static ProductsPresenter_Factory create(
      Provider<ProductsRepositoryRelay> dataRelayProvider,
      Provider<ProductsConverter> converterProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // Only stores the providers, so a provider that would fail is not noticed until get() is
    // called.
    return new ProductsPresenter_Factory(dataRelayProvider, converterProvider, filteredPurchaseFunnelCacheProvider, routerProvider, filteredPurchaseFunnelRepositoryRelayProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Takes six of the seven dependencies; the TimeFormatter is left unset.
   */
  public static ProductsPresenter newInstance(ProductsRepositoryRelay dataRelay,
      ProductsConverter converter, FilteredPurchaseFunnelCache filteredPurchaseFunnelCache,
      Router router,
      FilteredPurchaseFunnelRepositoryRelay filteredPurchaseFunnelRepositoryRelay,
      ProductEventLogger productEventLogger) {
    return new ProductsPresenter(dataRelay, converter, filteredPurchaseFunnelCache, router, filteredPurchaseFunnelRepositoryRelay, productEventLogger);
  }
}
