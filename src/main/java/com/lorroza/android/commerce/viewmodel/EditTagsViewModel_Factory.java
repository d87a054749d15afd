/*
 * Builds EditTagsViewModel instances from a product repository, a tags converter, a scheduler
 * provider and a logger factory. The constructor and create only store the four providers, and
 * nothing is resolved until get, which requests each dependency and calls newInstance. newInstance
 * is the one place here that calls the view-model constructor, so changing that constructor's
 * parameters needs matching edits to get, create and the fields.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.ProductTagsConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagsViewModel_Factory implements Factory<EditTagsViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductTagsConverter> productTagsConverterProvider;

  /**
   * The field is a Provider of SchedulerProvider, so get returns the SchedulerProvider object
   * itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public EditTagsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductTagsConverter> productTagsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productTagsConverterProvider = productTagsConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public EditTagsViewModel get() {
    // All four providers are asked for a value on each call, in constructor order, and the result
    // is always a new view model.
    return newInstance(productRepositoryProvider.get(), productTagsConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static EditTagsViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductTagsConverter> productTagsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new EditTagsViewModel_Factory(productRepositoryProvider, productTagsConverterProvider, schedulerProvider, loggerFactoryProvider);
  }

  public static EditTagsViewModel newInstance(ProductRepository productRepository,
      ProductTagsConverter productTagsConverter, SchedulerProvider schedulerProvider,
      Logger.Factory loggerFactoryProvider) {
    return new EditTagsViewModel(productRepository, productTagsConverter, schedulerProvider, loggerFactoryProvider);
  }
}
