/*
 * Supplies ProductsConverter objects through Dagger's Factory interface. The constructor keeps
 * providers for the filtered purchase funnel cache, the string resolver and the strike-through
 * text formatter. Each get() pulls one value from each provider and hands the three values to
 * newInstance, which calls the converter's constructor in that same order. create is a static form
 * of the constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsConverter_Factory implements Factory<ProductsConverter> {
  private final Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider;

  public ProductsConverter_Factory(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider) {
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.strikeThroughTextFormatterProvider = strikeThroughTextFormatterProvider;
  }

  /**
   * Every call resolves all three providers again and returns a new converter. Two converters
   * share a cache only if the cache provider hands back the same object.
   */
  @Override
  public ProductsConverter get() {
    return newInstance(purchaseFunnelCacheProvider.get(), stringResolverProvider.get(), strikeThroughTextFormatterProvider.get());
  }

  public static ProductsConverter_Factory create(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider) {
    return new ProductsConverter_Factory(purchaseFunnelCacheProvider, stringResolverProvider, strikeThroughTextFormatterProvider);
  }

  /**
   * The parameter order here must stay in step with ProductsConverter's constructor. Two of the
   * three types are distinct, so a mismatch would fail to compile rather than swap silently.
   */
  public static ProductsConverter newInstance(FilteredPurchaseFunnelCache purchaseFunnelCache,
      StringResolver stringResolver, StrikeThroughTextFormatter strikeThroughTextFormatter) {
    return new ProductsConverter(purchaseFunnelCache, stringResolver, strikeThroughTextFormatter);
  }
}
