/*
 * Builds SquareSettingsConverter objects whose only dependency is a StringResolver. The resolver
 * is read from its provider afresh on each get() call.
 */
package com.lorroza.android.commerce.pos.settings.square;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareSettingsConverter_Factory implements Factory<SquareSettingsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public SquareSettingsConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public SquareSettingsConverter get() {
    // Each call reads the provider and creates a new converter, so converters from two calls are
    // distinct objects.
    return newInstance(stringResolverProvider.get());
  }

  public static SquareSettingsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new SquareSettingsConverter_Factory(stringResolverProvider);
  }

  public static SquareSettingsConverter newInstance(StringResolver stringResolver) {
    return new SquareSettingsConverter(stringResolver);
  }
}
