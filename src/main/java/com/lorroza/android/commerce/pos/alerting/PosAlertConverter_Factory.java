/*
 * Supplies PosAlertConverter instances through Dagger's Factory interface. Each get() takes a
 * StringResolver from the stored provider and hands it to newInstance, which calls the converter's
 * constructor. create() only wraps a provider in a new factory and resolves nothing yet.
 */
package com.lorroza.android.commerce.pos.alerting;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosAlertConverter_Factory implements Factory<PosAlertConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public PosAlertConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public PosAlertConverter get() {
    // The resolver is requested on every call, so whether converters share one resolver depends on
    // how that provider is bound.
    return newInstance(stringResolverProvider.get());
  }

  public static PosAlertConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new PosAlertConverter_Factory(stringResolverProvider);
  }

  public static PosAlertConverter newInstance(StringResolver stringResolver) {
    return new PosAlertConverter(stringResolver);
  }
}
