/*
 * Builds ProductShareComposerPresenter instances for Dagger from eight providers: the composer
 * view, product repository, two String values for product id and option name, schedulers, string
 * resolver, image view-model mapper and ProductShareable.Creator. get() resolves each provider
 * once per call and passes the results by position through newInstance into a new presenter.
 * create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.lorroza.android.inventory.legacy.product.share.composer;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.inventory.legacy.product.share.ProductShareable;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareComposerPresenter_Factory implements Factory<ProductShareComposerPresenter> {
  private final Provider<ProductShareComposerContract.View> viewProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * productIdProvider and optionNameProvider share the type Provider<String>, so only their
   * position in the constructor and in create() tells them apart; swapping them still compiles.
   */
  private final Provider<String> productIdProvider;

  /**
   * The second String dependency; it comes right after productIdProvider in every parameter list
   * here.
   */
  private final Provider<String> optionNameProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductShareImageViewModelMapper> productShareImageViewModelMapperProvider;

  private final Provider<ProductShareable.Creator> productShareableCreatorProvider;

  public ProductShareComposerPresenter_Factory(
      Provider<ProductShareComposerContract.View> viewProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<String> productIdProvider,
      Provider<String> optionNameProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareImageViewModelMapper> productShareImageViewModelMapperProvider,
      Provider<ProductShareable.Creator> productShareableCreatorProvider) {
    this.viewProvider = viewProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productIdProvider = productIdProvider;
    this.optionNameProvider = optionNameProvider;
    this.schedulerProvider = schedulerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.productShareImageViewModelMapperProvider = productShareImageViewModelMapperProvider;
    this.productShareableCreatorProvider = productShareableCreatorProvider;
  }

  @Override
  public ProductShareComposerPresenter get() {
    // The call order mirrors the constructor. A new presenter is built each time, and each
    // dependency is shared or new according to its provider's scope.
    return newInstance(viewProvider.get(), productRepositoryProvider.get(), productIdProvider.get(), optionNameProvider.get(), schedulerProvider.get(), stringResolverProvider.get(), productShareImageViewModelMapperProvider.get(), productShareableCreatorProvider.get());
  }

  /**
   * Only wraps the providers; it does not call any of them.
   */
  public static ProductShareComposerPresenter_Factory create(
      Provider<ProductShareComposerContract.View> viewProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<String> productIdProvider,
      Provider<String> optionNameProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareImageViewModelMapper> productShareImageViewModelMapperProvider,
      Provider<ProductShareable.Creator> productShareableCreatorProvider) {
    return new ProductShareComposerPresenter_Factory(viewProvider, productRepositoryProvider, productIdProvider, optionNameProvider, schedulerProvider, stringResolverProvider, productShareImageViewModelMapperProvider, productShareableCreatorProvider);
  }

  public static ProductShareComposerPresenter newInstance(ProductShareComposerContract.View view,
      ProductRepository productRepository, String productId, String optionName,
      SchedulerProvider schedulerProvider, StringResolver stringResolver,
      ProductShareImageViewModelMapper productShareImageViewModelMapper,
      ProductShareable.Creator productShareableCreator) {
    // productId is passed before optionName. Reversing these two arguments would still type-check,
    // so any change to the String order in the presenter constructor has to be matched here.
    return new ProductShareComposerPresenter(view, productRepository, productId, optionName, schedulerProvider, stringResolver, productShareImageViewModelMapper, productShareableCreator);
  }
}
