/*
 * Builds ProductRepositoryImpl objects for Dagger from nine providers, including a ProductDao, the
 * ProductModelConverter, a ProductClient, update request and exception converters, a
 * PreferenceAccessor and a Logger.Factory. get() resolves every provider left to right and passes
 * the results to newInstance, which constructs a new repository on each call. This factory keeps
 * no instance between calls. The image converter type appears twice in the wider graph: it is
 * taken directly here and also by the digital, gift card and physical converter factories.
 */
package com.lorroza.android.products.repo;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.products.api.ProductClient;
import com.lorroza.android.products.api.converter.ProductUpdateRequestConverter;
import com.lorroza.android.products.api.exception.ProductUpdateExceptionConverter;
import com.lorroza.android.products.entity.ProductDao;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ProductModelConverter> productModelConverterProvider;

  private final Provider<ProductClient> productClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductUpdateRequestConverter> requestConverterProvider;

  private final Provider<ProductUpdateExceptionConverter> exceptionConverterProvider;

  /**
   * Held separately even though the product converters also take an image converter. Each copy
   * comes from its own provider call, so whether they are the same object depends on the providers
   * passed in.
   */
  private final Provider<ProductImageModelConverter> productImageModelConverterProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductRepositoryImpl_Factory(Provider<ProductDao> productDaoProvider,
      Provider<ProductModelConverter> productModelConverterProvider,
      Provider<ProductClient> productClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductUpdateRequestConverter> requestConverterProvider,
      Provider<ProductUpdateExceptionConverter> exceptionConverterProvider,
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productDaoProvider = productDaoProvider;
    this.productModelConverterProvider = productModelConverterProvider;
    this.productClientProvider = productClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.requestConverterProvider = requestConverterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.productImageModelConverterProvider = productImageModelConverterProvider;
    this.prefsProvider = prefsProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Makes nine provider calls per get(). An exception from any provider aborts construction, and
    // the providers to its right in this argument list are never called.
    return newInstance(productDaoProvider.get(), productModelConverterProvider.get(), productClientProvider.get(), authStoreProvider.get(), requestConverterProvider.get(), exceptionConverterProvider.get(), productImageModelConverterProvider.get(), prefsProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Only stores the providers. A null provider passed here fails later, when get() dereferences
   * it.
   */
  public static ProductRepositoryImpl_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<ProductModelConverter> productModelConverterProvider,
      Provider<ProductClient> productClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductUpdateRequestConverter> requestConverterProvider,
      Provider<ProductUpdateExceptionConverter> exceptionConverterProvider,
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductRepositoryImpl_Factory(productDaoProvider, productModelConverterProvider, productClientProvider, authStoreProvider, requestConverterProvider, exceptionConverterProvider, productImageModelConverterProvider, prefsProvider, loggerFactoryProvider);
  }

  /**
   * get() funnels into this method, so any change to the repository constructor's parameters must
   * be mirrored here, in get(), in create() and in the fields.
   */
  public static ProductRepositoryImpl newInstance(ProductDao productDao,
      ProductModelConverter productModelConverter, ProductClient productClient,
      AuthStore authStore, ProductUpdateRequestConverter requestConverter,
      ProductUpdateExceptionConverter exceptionConverter,
      ProductImageModelConverter productImageModelConverter, PreferenceAccessor prefs,
      Logger.Factory loggerFactory) {
    return new ProductRepositoryImpl(productDao, productModelConverter, productClient, authStore, requestConverter, exceptionConverter, productImageModelConverter, prefs, loggerFactory);
  }
}
