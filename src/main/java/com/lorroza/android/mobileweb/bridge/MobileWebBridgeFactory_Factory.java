/*
 * Supplies MobileWebBridgeFactory objects built around a Gson instance taken from a Provider;
 * create() keeps the provider, and get() reads it once per call before calling the constructor
 * through newInstance().
 */
package com.lorroza.android.mobileweb.bridge;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebBridgeFactory_Factory implements Factory<MobileWebBridgeFactory> {
  private final Provider<Gson> gsonProvider;

  public MobileWebBridgeFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobileWebBridgeFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static MobileWebBridgeFactory_Factory create(Provider<Gson> gsonProvider) {
    return new MobileWebBridgeFactory_Factory(gsonProvider);
  }

  public static MobileWebBridgeFactory newInstance(Gson gson) {
    return new MobileWebBridgeFactory(gson);
  }
}
