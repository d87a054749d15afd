/*
 * Supplies GeographyOverviewCardConverter instances to Dagger. The only dependency is the shared
 * geography-overview converter. Each get() takes it from the provider and wraps it in a new card
 * converter.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewCardConverter_Factory implements Factory<GeographyOverviewCardConverter> {
  /**
   * Resolved anew on every get(), never at construction.
   */
  private final Provider<GeographyOverviewSharedConverter> sharedConverterProvider;

  public GeographyOverviewCardConverter_Factory(Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public GeographyOverviewCardConverter get() {
    return newInstance(sharedConverterProvider.get());
  }

  public static GeographyOverviewCardConverter_Factory create(
      Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    // Wraps the provider without calling it.
    return new GeographyOverviewCardConverter_Factory(sharedConverterProvider);
  }

  /**
   * Construction path that skips the provider when the shared converter is already at hand.
   */
  public static GeographyOverviewCardConverter newInstance(
      GeographyOverviewSharedConverter sharedConverter) {
    return new GeographyOverviewCardConverter(sharedConverter);
  }
}
