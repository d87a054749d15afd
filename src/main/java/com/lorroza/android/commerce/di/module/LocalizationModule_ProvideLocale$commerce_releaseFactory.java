/*
 * Dagger factory for Locale. get obtains Resources from resourcesProvider and passes them to
 * LocalizationModule.provideLocale$commerce_release through the static helper. A null Locale from
 * the module causes an exception instead of reaching consumers such as the number-format
 * factories. Each get call repeats the lookup, since this factory stores no result.
 */
package com.lorroza.android.commerce.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class LocalizationModule_ProvideLocale$commerce_releaseFactory implements Factory<Locale> {
  private final LocalizationModule module;

  private final Provider<Resources> resourcesProvider;

  public LocalizationModule_ProvideLocale$commerce_releaseFactory(LocalizationModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Locale get() {
    return provideLocale$commerce_release(module, resourcesProvider.get());
  }

  public static LocalizationModule_ProvideLocale$commerce_releaseFactory create(
      LocalizationModule module, Provider<Resources> resourcesProvider) {
    return new LocalizationModule_ProvideLocale$commerce_releaseFactory(module, resourcesProvider);
  }

  /**
   * Static version that takes Resources directly, keeping the same null check.
   */
  public static Locale provideLocale$commerce_release(LocalizationModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocale$commerce_release(resources));
  }
}
