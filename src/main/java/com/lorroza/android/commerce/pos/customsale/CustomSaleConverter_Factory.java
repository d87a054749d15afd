/*
 * Builds CustomSaleConverter objects for Dagger from a StringResolver: the factory keeps the
 * resolver's Provider and get() resolves it per call before constructing the converter through
 * newInstance().
 */
package com.lorroza.android.commerce.pos.customsale;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomSaleConverter_Factory implements Factory<CustomSaleConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public CustomSaleConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public CustomSaleConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static CustomSaleConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new CustomSaleConverter_Factory(stringResolverProvider);
  }

  /**
   * Usable without a factory when a StringResolver is already at hand.
   */
  public static CustomSaleConverter newInstance(StringResolver stringResolver) {
    return new CustomSaleConverter(stringResolver);
  }
}
