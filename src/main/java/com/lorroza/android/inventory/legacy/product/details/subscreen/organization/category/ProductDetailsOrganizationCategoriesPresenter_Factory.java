/*
 * Builds category presenters from five providers. The constructor or create stores them, and each
 * get call pulls one value from every provider and passes the values to newInstance, which calls
 * the presenter constructor. newInstance is public and static, so a presenter can also be built
 * from ready-made values without any provider.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category;

import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

public final class ProductDetailsOrganizationCategoriesPresenter_Factory implements Factory<ProductDetailsOrganizationCategoriesPresenter> {
  private final Provider<ProductDetailsOrganizationCategoriesContract.View> viewProvider;

  /**
   * Supplies the strings handed to the presenter as categoryLiterals; it is queried again on every
   * get call, so no list is held between calls.
   */
  private final Provider<List<String>> categoryLiteralsProvider;

  private final Provider<ProductImagesRepository> repositoryProvider;

  /**
   * The two scheduler providers share the Scheduler type, so only their position tells them apart;
   * swapping them here, in create or in newInstance would compile yet give the presenter the
   * subscribe-on and observe-on schedulers the wrong way round.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public ProductDetailsOrganizationCategoriesPresenter_Factory(
      Provider<ProductDetailsOrganizationCategoriesContract.View> viewProvider,
      Provider<List<String>> categoryLiteralsProvider,
      Provider<ProductImagesRepository> repositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.categoryLiteralsProvider = categoryLiteralsProvider;
    this.repositoryProvider = repositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public ProductDetailsOrganizationCategoriesPresenter get() {
    // Providers are read left to right in constructor-parameter order, once per call, and a new
    // presenter is built each time; an exception from any provider propagates and no presenter is
    // made.
    return newInstance(viewProvider.get(), categoryLiteralsProvider.get(), repositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static ProductDetailsOrganizationCategoriesPresenter_Factory create(
      Provider<ProductDetailsOrganizationCategoriesContract.View> viewProvider,
      Provider<List<String>> categoryLiteralsProvider,
      Provider<ProductImagesRepository> repositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProductDetailsOrganizationCategoriesPresenter_Factory(viewProvider, categoryLiteralsProvider, repositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static ProductDetailsOrganizationCategoriesPresenter newInstance(
      ProductDetailsOrganizationCategoriesContract.View view, List<String> categoryLiterals,
      ProductImagesRepository repository, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    return new ProductDetailsOrganizationCategoriesPresenter(view, categoryLiterals, repository, subscribeOnScheduler, observeOnScheduler);
  }
}
