/*
 * Creates VariantDetailsStockFormatter objects for Dagger from providers of a Context, a
 * ColorResolver and a StringResolver. create only stores the providers. get resolves them in that
 * order on each call and forwards the values to newInstance, which invokes the constructor, so
 * newInstance also serves callers that already hold all three.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting;

import android.content.Context;

import com.lorroza.android.commerce.common.resources.ColorResolver;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsStockFormatter_Factory implements Factory<VariantDetailsStockFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsStockFormatter_Factory(Provider<Context> contextProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.contextProvider = contextProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsStockFormatter get() {
    // Nothing is cached here, so every call yields a separate formatter.
    return newInstance(contextProvider.get(), colorResolverProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsStockFormatter_Factory create(Provider<Context> contextProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsStockFormatter_Factory(contextProvider, colorResolverProvider, stringResolverProvider);
  }

  /**
   * Same argument order as the constructor: context, color resolver, string resolver.
   */
  public static VariantDetailsStockFormatter newInstance(Context context,
      ColorResolver colorResolver, StringResolver stringResolver) {
    return new VariantDetailsStockFormatter(context, colorResolver, stringResolver);
  }
}
