/*
 * Supplies FormConversionsSharedConverter instances to Dagger from one StringResolver provider.
 * create wraps the provider, and each get() reads a StringResolver from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSharedConverter_Factory
    implements Factory<FormConversionsSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public FormConversionsSharedConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FormConversionsSharedConverter get() {
    // A new converter is built on every call; whether the StringResolver is reused depends on the
    // provider's scope.
    return newInstance(stringResolverProvider.get());
  }

  public static FormConversionsSharedConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new FormConversionsSharedConverter_Factory(stringResolverProvider);
  }

  public static FormConversionsSharedConverter newInstance(StringResolver stringResolver) {
    return new FormConversionsSharedConverter(stringResolver);
  }
}
