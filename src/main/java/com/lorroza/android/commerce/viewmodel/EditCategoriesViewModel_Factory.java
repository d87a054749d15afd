/*
 * Builds EditCategoriesViewModel instances from four dependencies: a product repository, a
 * category converter, a scheduler provider and a logger factory. The constructor and create only
 * store the four providers, and nothing is resolved until get, which requests each dependency and
 * calls newInstance. newInstance is the one place here that calls the view-model constructor, so
 * any change to that constructor's parameters needs matching changes in get, create and the
 * fields.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.ProductCategoryConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCategoriesViewModel_Factory implements Factory<EditCategoriesViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductCategoryConverter> productCategoryConverterProvider;

  /**
   * The field is a Provider of SchedulerProvider, so get on it returns the SchedulerProvider
   * object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public EditCategoriesViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductCategoryConverter> productCategoryConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productCategoryConverterProvider = productCategoryConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public EditCategoriesViewModel get() {
    // All four providers are asked for a value on every get call, in the same order as the
    // constructor's parameters.
    return newInstance(productRepositoryProvider.get(), productCategoryConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static EditCategoriesViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductCategoryConverter> productCategoryConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new EditCategoriesViewModel_Factory(productRepositoryProvider, productCategoryConverterProvider, schedulerProvider, loggerFactoryProvider);
  }

  /**
   * The last parameter takes a plain Logger.Factory value, not a Provider, despite its name.
   */
  public static EditCategoriesViewModel newInstance(ProductRepository productRepository,
      ProductCategoryConverter productCategoryConverter, SchedulerProvider schedulerProvider,
      Logger.Factory loggerFactoryProvider) {
    return new EditCategoriesViewModel(productRepository, productCategoryConverter, schedulerProvider, loggerFactoryProvider);
  }
}
