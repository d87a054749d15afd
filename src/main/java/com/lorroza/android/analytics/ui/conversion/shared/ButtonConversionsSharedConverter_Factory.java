/*
 * Dagger factory for ButtonConversionsSharedConverter with a single StringResolver provider. Each
 * get resolves that provider and builds a new converter, and create wraps a given provider in a
 * new factory.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsSharedConverter_Factory implements Factory<ButtonConversionsSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ButtonConversionsSharedConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ButtonConversionsSharedConverter get() {
    // A resolver is requested from the provider on every call rather than cached in the factory.
    return newInstance(stringResolverProvider.get());
  }

  public static ButtonConversionsSharedConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new ButtonConversionsSharedConverter_Factory(stringResolverProvider);
  }

  public static ButtonConversionsSharedConverter newInstance(StringResolver stringResolver) {
    return new ButtonConversionsSharedConverter(stringResolver);
  }
}
