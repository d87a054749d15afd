/*
 * Builds ProductSearchPresenter instances from six providers: two schedulers, a product
 * repository, an event tracker, a router and an inventory list converter. The constructor and
 * create only store the providers, and nothing is fetched from them until get is called. Each get
 * call pulls one value from every provider and passes them to newInstance in constructor order, so
 * the factory keeps no presenter and builds a new one on every call.
 */
package com.lorroza.android.inventory.legacy.product.search;

import com.lorroza.android.inventory.legacy.common.util.navigation.Router;
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;
import com.lorroza.android.inventory.product.InventoryListConverter;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductSearchPresenter_Factory implements Factory<ProductSearchPresenter> {
  /**
   * Both Scheduler providers have the same type, so only their position tells them apart. Swapping
   * them in create, get or newInstance would still compile but would exchange the subscribe and
   * observe schedulers.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<InventoryListConverter> inventoryListConverterProvider;

  public ProductSearchPresenter_Factory(Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<Router> routerProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider) {
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.inventoryListConverterProvider = inventoryListConverterProvider;
  }

  @Override
  public ProductSearchPresenter get() {
    // The arguments are in the presenter constructor's order: subscribe scheduler, observe
    // scheduler, repository, tracker, router, then converter.
    return newInstance(subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), productRepositoryProvider.get(), trackerProvider.get(), routerProvider.get(), inventoryListConverterProvider.get());
  }

  public static ProductSearchPresenter_Factory create(
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<Router> routerProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider) {
    return new ProductSearchPresenter_Factory(subscribeOnSchedulerProvider, observeOnSchedulerProvider, productRepositoryProvider, trackerProvider, routerProvider, inventoryListConverterProvider);
  }

  public static ProductSearchPresenter newInstance(Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, ProductRepository productRepository,
      CommerceEventTracker tracker, Router router,
      InventoryListConverter inventoryListConverter) {
    return new ProductSearchPresenter(subscribeOnScheduler, observeOnScheduler, productRepository, tracker, router, inventoryListConverter);
  }
}
