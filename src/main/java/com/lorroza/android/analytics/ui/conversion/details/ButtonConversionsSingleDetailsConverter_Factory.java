/*
 * Supplies ButtonConversionsSingleDetailsConverter instances through Dagger's Factory interface.
 * It keeps one StringResolver Provider, and on get it passes the resolver that provider returns to
 * newInstance and so to the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsSingleDetailsConverter_Factory implements Factory<ButtonConversionsSingleDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ButtonConversionsSingleDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ButtonConversionsSingleDetailsConverter get() {
    // No instance is kept between calls, so each get constructs a separate converter around the
    // provider's current resolver.
    return newInstance(stringResolverProvider.get());
  }

  public static ButtonConversionsSingleDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new ButtonConversionsSingleDetailsConverter_Factory(stringResolverProvider);
  }

  public static ButtonConversionsSingleDetailsConverter newInstance(StringResolver stringResolver) {
    return new ButtonConversionsSingleDetailsConverter(stringResolver);
  }
}
