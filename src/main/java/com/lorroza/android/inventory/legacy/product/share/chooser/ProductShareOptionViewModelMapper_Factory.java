/*
 * Supplies ProductShareOptionViewModelMapper instances to Dagger from a PackageManager provider
 * and a StringResolver provider. get() resolves both when called and builds a new mapper through
 * newInstance. create() only stores the providers.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser;

import android.content.pm.PackageManager;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareOptionViewModelMapper_Factory implements Factory<ProductShareOptionViewModelMapper> {
  /**
   * The Android PackageManager, passed unchanged as the mapper's first constructor argument.
   */
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ProductShareOptionViewModelMapper_Factory(
      Provider<PackageManager> packageManagerProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProductShareOptionViewModelMapper get() {
    // Both providers are queried again on each call, so every mapper built here is a separate
    // object.
    return newInstance(packageManagerProvider.get(), stringResolverProvider.get());
  }

  public static ProductShareOptionViewModelMapper_Factory create(
      Provider<PackageManager> packageManagerProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ProductShareOptionViewModelMapper_Factory(packageManagerProvider, stringResolverProvider);
  }

  public static ProductShareOptionViewModelMapper newInstance(PackageManager packageManager,
      StringResolver stringResolver) {
    return new ProductShareOptionViewModelMapper(packageManager, stringResolver);
  }
}
