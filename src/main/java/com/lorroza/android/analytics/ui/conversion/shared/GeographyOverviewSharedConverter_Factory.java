/*
 * Supplies GeographyOverviewSharedConverter instances to Dagger from a single StringResolver
 * provider. create wraps that provider, and each get() reads a StringResolver from it and passes
 * it through newInstance to the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewSharedConverter_Factory
    implements Factory<GeographyOverviewSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public GeographyOverviewSharedConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public GeographyOverviewSharedConverter get() {
    // Each call builds a new converter; reuse of the StringResolver follows the provider's scope.
    return newInstance(stringResolverProvider.get());
  }

  public static GeographyOverviewSharedConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new GeographyOverviewSharedConverter_Factory(stringResolverProvider);
  }

  public static GeographyOverviewSharedConverter newInstance(StringResolver stringResolver) {
    return new GeographyOverviewSharedConverter(stringResolver);
  }
}
