/*
 * Builds a new TaxesConverter on each get() from the StringResolver the stored Provider returns at
 * that moment; create and the constructor only keep the provider.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxesConverter_Factory implements Factory<TaxesConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public TaxesConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  // Reads the provider again on every call, so the resolver a converter gets depends on how that
  // provider is scoped.
  @Override
  public TaxesConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static TaxesConverter_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new TaxesConverter_Factory(stringResolverProvider);
  }

  public static TaxesConverter newInstance(StringResolver stringResolver) {
    return new TaxesConverter(stringResolver);
  }
}
