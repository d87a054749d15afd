/*
 * Supplies TaxRateErrorMapper instances built around a Gson object. get() resolves Gson from the
 * stored provider and passes it to newInstance, which calls the mapper's constructor.
 */
package com.lorroza.android.commerce.pos.api.settings;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxRateErrorMapper_Factory implements Factory<TaxRateErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public TaxRateErrorMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TaxRateErrorMapper get() {
    // Gson is requested anew on each get(), so whether mappers share one Gson depends on how that
    // provider is bound.
    return newInstance(gsonProvider.get());
  }

  public static TaxRateErrorMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TaxRateErrorMapper_Factory(gsonProvider);
  }

  public static TaxRateErrorMapper newInstance(Gson gson) {
    return new TaxRateErrorMapper(gson);
  }
}
