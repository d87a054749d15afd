/*
 * Supplies GeographyOverviewDetailsConverter instances through Dagger's Factory interface. It
 * keeps a string resolver provider and a shared geography-overview converter provider. The get
 * method draws one value from each and passes them to newInstance, which calls the converter
 * constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewDetailsConverter_Factory implements Factory<GeographyOverviewDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<GeographyOverviewSharedConverter> sharedConverterProvider;

    public GeographyOverviewDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public GeographyOverviewDetailsConverter get() {
    // Fetches the resolver first and the shared converter second, matching the constructor, and
    // builds a new converter on every call.
    return newInstance(stringResolverProvider.get(), sharedConverterProvider.get());
  }

  public static GeographyOverviewDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    // Wraps the given providers without calling them.
    return new GeographyOverviewDetailsConverter_Factory(stringResolverProvider, sharedConverterProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static GeographyOverviewDetailsConverter newInstance(StringResolver stringResolver, GeographyOverviewSharedConverter sharedConverter) {
    return new GeographyOverviewDetailsConverter(stringResolver, sharedConverter);
  }
}
