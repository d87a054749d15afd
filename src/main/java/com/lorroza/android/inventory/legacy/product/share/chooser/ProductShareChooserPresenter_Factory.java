/*
 * Builds ProductShareChooserPresenter instances for Dagger from nine providers: the chooser view,
 * a product id string, schedulers, auth store, product repository, site helper, string resolver,
 * option view-model mapper and ProductShareable.Creator. The factory holds only providers. Each
 * get() calls every provider once and passes the results by position through newInstance to the
 * presenter constructor. The product id is a plain String, so only its position separates it from
 * any other String binding.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.inventory.legacy.product.share.ProductShareable;
import com.lorroza.android.inventory.util.SiteHelper;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareChooserPresenter_Factory implements Factory<ProductShareChooserPresenter> {
  /**
   * Resolved on each get() like every other dependency and passed to the presenter constructor as
   * its first argument.
   */
  private final Provider<ProductShareChooserContract.View> viewProvider;

  /**
   * A plain String provider: its type does not set it apart from other String bindings, so callers
   * of create() must pass the right one in this slot.
   */
  private final Provider<String> productIdProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductShareOptionViewModelMapper> productShareOptionViewModelMapperProvider;

  private final Provider<ProductShareable.Creator> productShareableCreatorProvider;

  public ProductShareChooserPresenter_Factory(Provider<ProductShareChooserContract.View> viewProvider,
      Provider<String> productIdProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SiteHelper> siteHelperProvider, Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareOptionViewModelMapper> productShareOptionViewModelMapperProvider,
      Provider<ProductShareable.Creator> productShareableCreatorProvider) {
    this.viewProvider = viewProvider;
    this.productIdProvider = productIdProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.siteHelperProvider = siteHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.productShareOptionViewModelMapperProvider = productShareOptionViewModelMapperProvider;
    this.productShareableCreatorProvider = productShareableCreatorProvider;
  }

  @Override
  public ProductShareChooserPresenter get() {
    // Providers are called in constructor order on every call. A new presenter is created each
    // time, and each dependency is fresh or shared according to its own provider's scope.
    return newInstance(viewProvider.get(), productIdProvider.get(), schedulerProvider.get(), authStoreProvider.get(), productRepositoryProvider.get(), siteHelperProvider.get(), stringResolverProvider.get(), productShareOptionViewModelMapperProvider.get(), productShareableCreatorProvider.get());
  }

  public static ProductShareChooserPresenter_Factory create(
      Provider<ProductShareChooserContract.View> viewProvider,
      Provider<String> productIdProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SiteHelper> siteHelperProvider, Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareOptionViewModelMapper> productShareOptionViewModelMapperProvider,
      Provider<ProductShareable.Creator> productShareableCreatorProvider) {
    // Only wraps the providers; none of them is called until get().
    return new ProductShareChooserPresenter_Factory(viewProvider, productIdProvider, schedulerProvider, authStoreProvider, productRepositoryProvider, siteHelperProvider, stringResolverProvider, productShareOptionViewModelMapperProvider, productShareableCreatorProvider);
  }

  public static ProductShareChooserPresenter newInstance(ProductShareChooserContract.View view,
      String productId, SchedulerProvider schedulerProvider, AuthStore authStore,
      ProductRepository productRepository, SiteHelper siteHelper, StringResolver stringResolver,
      ProductShareOptionViewModelMapper productShareOptionViewModelMapper,
      ProductShareable.Creator productShareableCreator) {
    // Argument order follows the presenter constructor exactly. The other eight types are all
    // distinct, so swapping them would not compile, but the String slot relies on position alone.
    return new ProductShareChooserPresenter(view, productId, schedulerProvider, authStore, productRepository, siteHelper, stringResolver, productShareOptionViewModelMapper, productShareableCreator);
  }
}
