/*
 * Supplies PopularContentDetailsConverter objects through Dagger's Factory interface. The single
 * string resolver provider is read on each get() and passed through newInstance to the converter's
 * constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentDetailsConverter_Factory implements Factory<PopularContentDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public PopularContentDetailsConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * There is no caching: each call builds a new converter with whatever resolver the provider
   * returns at that moment.
   */
  @Override
  public PopularContentDetailsConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static PopularContentDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new PopularContentDetailsConverter_Factory(stringResolverProvider);
  }

  public static PopularContentDetailsConverter newInstance(StringResolver stringResolver) {
    return new PopularContentDetailsConverter(stringResolver);
  }
}
