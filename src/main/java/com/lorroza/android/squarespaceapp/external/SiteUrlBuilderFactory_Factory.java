/*
 * Builds SiteUrlBuilderFactory objects from a single Env: create() stores a Provider of it, and
 * each get() resolves the Env and passes it to newInstance, which calls the constructor, so every
 * call returns a new object.
 */
package com.lorroza.android.squarespaceapp.external;

import com.lorroza.android.api.environments.Env;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteUrlBuilderFactory_Factory implements Factory<SiteUrlBuilderFactory> {
  private final Provider<Env> environmentProvider;

  public SiteUrlBuilderFactory_Factory(final Provider<Env> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SiteUrlBuilderFactory get() {
    return newInstance(environmentProvider.get());
  }

  public static SiteUrlBuilderFactory_Factory create(final Provider<Env> environmentProvider) {
    return new SiteUrlBuilderFactory_Factory(environmentProvider);
  }

  public static SiteUrlBuilderFactory newInstance(final Env environment) {
    return new SiteUrlBuilderFactory(environment);
  }
}
