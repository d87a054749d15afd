/*
 * Derives a Locale from the injected Resources through the module's provideLocale. Its output type
 * matches the Provider<Locale> taken by the other LocalizationModule factories shown alongside it.
 */
package com.lorroza.android.money.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link Locale}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalizationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final LocalizationModule module;

  private final Provider<Resources> resourcesProvider;

  public LocalizationModule_ProvideLocaleFactory(LocalizationModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Locale get() {
    // Resources are fetched on each call, so the module derives the locale from whatever Resources
    // object that provider returns at that moment.
    return provideLocale(module, resourcesProvider.get());
  }

  public static LocalizationModule_ProvideLocaleFactory create(LocalizationModule module,
      Provider<Resources> resourcesProvider) {
    return new LocalizationModule_ProvideLocaleFactory(module, resourcesProvider);
  }

  public static Locale provideLocale(LocalizationModule instance, Resources resources) {
    // Throws NullPointerException if the module yields no Locale.
    return Preconditions.checkNotNullFromProvides(instance.provideLocale(resources));
  }
}
