/*
 * Builds EditOrganizationViewModel instances from a product repository, an organization converter,
 * a scheduler provider and a logger factory. The constructor and create only store the four
 * providers, and nothing is resolved until get, which requests each dependency and calls
 * newInstance. newInstance is the one place here that calls the view-model constructor, so any
 * change to that constructor's parameters needs matching changes in get, create and the fields.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.ProductOrganizationConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrganizationViewModel_Factory implements Factory<EditOrganizationViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductOrganizationConverter> productOrganizationConverterProvider;

  /**
   * The field is a Provider of SchedulerProvider; calling get on it yields the SchedulerProvider
   * from the commerce schedulers package.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public EditOrganizationViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductOrganizationConverter> productOrganizationConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productOrganizationConverterProvider = productOrganizationConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public EditOrganizationViewModel get() {
    // Every get call resolves all four providers again, in constructor order, and returns a new
    // view model.
    return newInstance(productRepositoryProvider.get(), productOrganizationConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static EditOrganizationViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductOrganizationConverter> productOrganizationConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new EditOrganizationViewModel_Factory(productRepositoryProvider, productOrganizationConverterProvider, schedulerProvider, loggerFactoryProvider);
  }

  /**
   * Callers that already hold the four values can build a view model here without any providers;
   * the last parameter is a plain Logger.Factory.
   */
  public static EditOrganizationViewModel newInstance(ProductRepository productRepository,
      ProductOrganizationConverter productOrganizationConverter,
      SchedulerProvider schedulerProvider, Logger.Factory loggerFactoryProvider) {
    return new EditOrganizationViewModel(productRepository, productOrganizationConverter, schedulerProvider, loggerFactoryProvider);
  }
}
