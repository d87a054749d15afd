/*
 * Supplies GoogleSearchConversionsUtils instances to Dagger from one StringResolver provider.
 * create stores the provider in a new factory, and each get() takes a StringResolver from it and
 * hands it to newInstance, which calls the constructor.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchConversionsUtils_Factory
    implements Factory<GoogleSearchConversionsUtils> {
  private final Provider<StringResolver> stringResolverProvider;

  public GoogleSearchConversionsUtils_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public GoogleSearchConversionsUtils get() {
    // A fresh object is returned on every call; sharing of the resolver rests on the provider's
    // scope.
    return newInstance(stringResolverProvider.get());
  }

  public static GoogleSearchConversionsUtils_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new GoogleSearchConversionsUtils_Factory(stringResolverProvider);
  }

  public static GoogleSearchConversionsUtils newInstance(StringResolver stringResolver) {
    return new GoogleSearchConversionsUtils(stringResolver);
  }
}
