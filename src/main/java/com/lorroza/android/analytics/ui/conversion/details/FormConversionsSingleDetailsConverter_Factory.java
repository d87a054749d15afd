/*
 * Supplies FormConversionsSingleDetailsConverter instances through Dagger's Factory interface. One
 * StringResolver Provider is stored, and get hands the resolver it returns to newInstance, which
 * calls the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsConverter_Factory implements Factory<FormConversionsSingleDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public FormConversionsSingleDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FormConversionsSingleDetailsConverter get() {
    // Nothing is cached, so two get calls give two separate converters, each with whatever
    // resolver the provider returned at that moment.
    return newInstance(stringResolverProvider.get());
  }

  public static FormConversionsSingleDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new FormConversionsSingleDetailsConverter_Factory(stringResolverProvider);
  }

  public static FormConversionsSingleDetailsConverter newInstance(StringResolver stringResolver) {
    return new FormConversionsSingleDetailsConverter(stringResolver);
  }
}
