/*
 * Builds AiWriterSuggestionFactory objects for Dagger from a stored StringResolver provider. get
 * fetches a resolver and passes it to newInstance, which runs the constructor.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiWriterSuggestionFactory_Factory implements Factory<AiWriterSuggestionFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  public AiWriterSuggestionFactory_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public AiWriterSuggestionFactory get() {
    // A resolver is fetched on every call, so each get returns a fresh suggestion factory even
    // when the provider hands back the same resolver.
    return newInstance(stringResolverProvider.get());
  }

  public static AiWriterSuggestionFactory_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new AiWriterSuggestionFactory_Factory(stringResolverProvider);
  }

  /**
   * Static entry that builds directly from a given resolver, without the provider.
   */
  public static AiWriterSuggestionFactory newInstance(StringResolver stringResolver) {
    return new AiWriterSuggestionFactory(stringResolver);
  }
}
