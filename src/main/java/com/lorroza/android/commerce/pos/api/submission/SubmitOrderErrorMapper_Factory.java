/*
 * Supplies SubmitOrderErrorMapper instances that need a Gson object. get() resolves that Gson from
 * the held provider and forwards it to newInstance, which constructs the mapper.
 */
package com.lorroza.android.commerce.pos.api.submission;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitOrderErrorMapper_Factory implements Factory<SubmitOrderErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public SubmitOrderErrorMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SubmitOrderErrorMapper get() {
    // Each call resolves Gson again and returns a new mapper; the factory itself caches nothing.
    return newInstance(gsonProvider.get());
  }

  public static SubmitOrderErrorMapper_Factory create(Provider<Gson> gsonProvider) {
    return new SubmitOrderErrorMapper_Factory(gsonProvider);
  }

  public static SubmitOrderErrorMapper newInstance(Gson gson) {
    return new SubmitOrderErrorMapper(gson);
  }
}
