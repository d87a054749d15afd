/*
 * Builds ProductDetailsImageTooltipStatePersister objects from a PreferenceAccessor taken from the
 * held provider. get() asks the provider once per call and passes the result to newInstance, so
 * each get() yields a new persister. newInstance lets a caller supply an accessor directly,
 * without a provider.
 */
package com.lorroza.android.inventory.legacy.product.details.image;

import com.lorroza.android.authstore.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsImageTooltipStatePersister_Factory implements Factory<ProductDetailsImageTooltipStatePersister> {
  private final Provider<PreferenceAccessor> accessorProvider;

  public ProductDetailsImageTooltipStatePersister_Factory(
      Provider<PreferenceAccessor> accessorProvider) {
    this.accessorProvider = accessorProvider;
  }

  @Override
  public ProductDetailsImageTooltipStatePersister get() {
    return newInstance(accessorProvider.get());
  }

  public static ProductDetailsImageTooltipStatePersister_Factory create(
      Provider<PreferenceAccessor> accessorProvider) {
    return new ProductDetailsImageTooltipStatePersister_Factory(accessorProvider);
  }

  public static ProductDetailsImageTooltipStatePersister newInstance(PreferenceAccessor accessor) {
    return new ProductDetailsImageTooltipStatePersister(accessor);
  }
}
