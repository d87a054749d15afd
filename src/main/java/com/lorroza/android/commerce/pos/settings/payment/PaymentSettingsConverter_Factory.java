/*
 * Builds PaymentSettingsConverter objects for Dagger from one StringResolver provider. get() asks
 * the provider for a resolver and passes it to newInstance, which calls the converter constructor.
 */
package com.lorroza.android.commerce.pos.settings.payment;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSettingsConverter_Factory implements Factory<PaymentSettingsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public PaymentSettingsConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Each call fetches a resolver and returns a new converter. Whether the resolver is shared
   * depends on how its provider is bound.
   */
  @Override
  public PaymentSettingsConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static PaymentSettingsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new PaymentSettingsConverter_Factory(stringResolverProvider);
  }

  /**
   * Lets callers that already hold a StringResolver build the converter without going through a
   * Provider.
   */
  public static PaymentSettingsConverter newInstance(StringResolver stringResolver) {
    return new PaymentSettingsConverter(stringResolver);
  }
}
