/*
 * Dagger Factory that turns a Gson instance into a TypeAdapterFactory. get() asks the Gson
 * provider on every call and returns a new TypeAdapterFactory, while newInstance builds one
 * directly from a Gson the caller already has.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypeAdapterFactory_Factory implements Factory<TypeAdapterFactory> {
  private final Provider<Gson> gsonProvider;

  public TypeAdapterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TypeAdapterFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static TypeAdapterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new TypeAdapterFactory_Factory(gsonProvider);
  }

  public static TypeAdapterFactory newInstance(Gson gson) {
    return new TypeAdapterFactory(gson);
  }
}
