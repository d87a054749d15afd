/*
 * Creates DiscountSheetConverter objects, each given the StringResolver that the stored provider
 * returns at the moment get runs.
 */
package com.lorroza.android.commerce.pos.discount;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountSheetConverter_Factory implements Factory<DiscountSheetConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public DiscountSheetConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DiscountSheetConverter get() {
    // The resolver is fetched on every call, so a new converter is made each time, even when the
    // provider returns the same resolver.
    return newInstance(stringResolverProvider.get());
  }

  public static DiscountSheetConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new DiscountSheetConverter_Factory(stringResolverProvider);
  }

  public static DiscountSheetConverter newInstance(StringResolver stringResolver) {
    return new DiscountSheetConverter(stringResolver);
  }
}
