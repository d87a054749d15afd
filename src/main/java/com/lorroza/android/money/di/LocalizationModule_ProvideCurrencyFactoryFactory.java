/*
 * Supplies a CurrencyFactory to the dependency graph. It takes a Locale from the injected
 * provider, passes it to the module's provideCurrencyFactory method, and rejects a null result
 * before handing the factory on.
 */
package com.lorroza.android.money.di;

import com.lorroza.android.money.CurrencyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link CurrencyFactory}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalizationModule_ProvideCurrencyFactoryFactory implements Factory<CurrencyFactory> {
  private final LocalizationModule module;

  private final Provider<Locale> localeProvider;

  public LocalizationModule_ProvideCurrencyFactoryFactory(LocalizationModule module,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public CurrencyFactory get() {
    // Nothing is cached here. Each call asks localeProvider again and calls the module again, so
    // any reuse of one CurrencyFactory has to come from whatever wraps this factory.
    return provideCurrencyFactory(module, localeProvider.get());
  }

  public static LocalizationModule_ProvideCurrencyFactoryFactory create(LocalizationModule module,
      Provider<Locale> localeProvider) {
    return new LocalizationModule_ProvideCurrencyFactoryFactory(module, localeProvider);
  }

  public static CurrencyFactory provideCurrencyFactory(LocalizationModule instance,
      Locale nonNullableLocale) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyFactory(nonNullableLocale));
  }
}
