/*
 * Builds PosGeocoder objects for Dagger. The factory holds a Geocoder provider, and on each get
 * call it pulls a Geocoder from that provider and passes it to the PosGeocoder constructor through
 * newInstance.
 */
package com.lorroza.android.commerce.pos.settings;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosGeocoder_Factory implements Factory<PosGeocoder> {
  private final Provider<Geocoder> geocoderProvider;

  public PosGeocoder_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public PosGeocoder get() {
    return newInstance(geocoderProvider.get());
  }

  public static PosGeocoder_Factory create(Provider<Geocoder> geocoderProvider) {
    return new PosGeocoder_Factory(geocoderProvider);
  }

  public static PosGeocoder newInstance(Geocoder geocoder) {
    return new PosGeocoder(geocoder);
  }
}
