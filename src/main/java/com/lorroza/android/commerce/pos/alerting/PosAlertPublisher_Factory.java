/*
 * Builds PosAlertPublisher objects on demand. get() resolves a PosAlertConverter from the held
 * provider and passes it to newInstance, which constructs the publisher. create() just stores the
 * provider.
 */
package com.lorroza.android.commerce.pos.alerting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosAlertPublisher_Factory implements Factory<PosAlertPublisher> {
  private final Provider<PosAlertConverter> converterProvider;

  public PosAlertPublisher_Factory(Provider<PosAlertConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public PosAlertPublisher get() {
    // The converter is resolved only here, at call time, rather than when the factory is built.
    return newInstance(converterProvider.get());
  }

  public static PosAlertPublisher_Factory create(
      Provider<PosAlertConverter> converterProvider) {
    return new PosAlertPublisher_Factory(converterProvider);
  }

  public static PosAlertPublisher newInstance(PosAlertConverter converter) {
    return new PosAlertPublisher(converter);
  }
}
