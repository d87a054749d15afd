/*
 * Builds ProductDetailsOrganizationPresenter objects from five providers: a website beta flags
 * repository, a scheduler provider, the contract's View, a ProductOrganization and a string
 * resolver. get() reads every provider once, in constructor order, and passes the values to
 * newInstance, which calls the constructor, so each get() returns a new presenter. Because the
 * view and the organization also come from providers, whatever binds this factory must be able to
 * supply both when get() is called.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepository;
import com.lorroza.android.products.model.ProductOrganization;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsOrganizationPresenter_Factory implements Factory<ProductDetailsOrganizationPresenter> {
  private final Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider;

  /**
   * Holds a Provider of SchedulerProvider; get() unwraps one layer and passes the
   * SchedulerProvider itself to the presenter.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductDetailsOrganizationContract.View> viewProvider;

  private final Provider<ProductOrganization> organizationProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ProductDetailsOrganizationPresenter_Factory(
      Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductDetailsOrganizationContract.View> viewProvider,
      Provider<ProductOrganization> organizationProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.websiteBetaFlagsRepositoryProvider = websiteBetaFlagsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewProvider = viewProvider;
    this.organizationProvider = organizationProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProductDetailsOrganizationPresenter get() {
    // Arguments follow the constructor's order: repository, schedulers, view, organization,
    // resolver. All five types differ, so a swapped argument fails to compile.
    return newInstance(websiteBetaFlagsRepositoryProvider.get(), schedulerProvider.get(), viewProvider.get(), organizationProvider.get(), stringResolverProvider.get());
  }

  public static ProductDetailsOrganizationPresenter_Factory create(
      Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductDetailsOrganizationContract.View> viewProvider,
      Provider<ProductOrganization> organizationProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ProductDetailsOrganizationPresenter_Factory(websiteBetaFlagsRepositoryProvider, schedulerProvider, viewProvider, organizationProvider, stringResolverProvider);
  }

  public static ProductDetailsOrganizationPresenter newInstance(
      WebsiteBetaFlagsRepository websiteBetaFlagsRepository, SchedulerProvider schedulerProvider,
      ProductDetailsOrganizationContract.View view, ProductOrganization organization,
      StringResolver stringResolver) {
    return new ProductDetailsOrganizationPresenter(websiteBetaFlagsRepository, schedulerProvider, view, organization, stringResolver);
  }
}
