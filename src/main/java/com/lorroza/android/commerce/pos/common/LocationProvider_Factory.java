/*
 * Builds LocationProvider objects for Dagger from a FusedLocationProviderClient; create() stores
 * the client's Provider, and get() resolves it and passes the result to newInstance(), which calls
 * the constructor.
 */
package com.lorroza.android.commerce.pos.common;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public LocationProvider_Factory(
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public LocationProvider get() {
    // The client is requested again on each call, so whether instances share a client depends on
    // how that Provider is scoped.
    return newInstance(fusedLocationClientProvider.get());
  }

  public static LocationProvider_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    return new LocationProvider_Factory(fusedLocationClientProvider);
  }

  public static LocationProvider newInstance(FusedLocationProviderClient fusedLocationClient) {
    return new LocationProvider(fusedLocationClient);
  }
}
