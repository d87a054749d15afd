/*
 * Builds ProgressRenderableConverter objects for Dagger from a StringResolver; create() keeps the
 * resolver's Provider, and get() resolves it on each call and passes it to newInstance().
 */
package com.lorroza.android.commerce.pos.common;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressRenderableConverter_Factory implements Factory<ProgressRenderableConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ProgressRenderableConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProgressRenderableConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static ProgressRenderableConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    // Nothing is resolved here; the Provider is only read later when get() runs.
    return new ProgressRenderableConverter_Factory(stringResolverProvider);
  }

  public static ProgressRenderableConverter newInstance(StringResolver stringResolver) {
    return new ProgressRenderableConverter(stringResolver);
  }
}
