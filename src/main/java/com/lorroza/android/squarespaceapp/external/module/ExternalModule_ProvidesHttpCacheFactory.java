/*
 * Supplies the OkHttp Cache by passing the Application from its provider to
 * ExternalModule.providesHttpCache, throwing via checkNotNullFromProvides if the module returns
 * null. Its Cache type matches the httpCacheProvider input of
 * ExternalModule_ProvidesBaseBuilderFactory.
 */
package com.lorroza.android.squarespaceapp.external.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ExternalModule_ProvidesHttpCacheFactory implements Factory<Cache> {
  private final ExternalModule module;

  private final Provider<Application> applicationProvider;

  public ExternalModule_ProvidesHttpCacheFactory(
      ExternalModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Nothing is stored here, so every get() calls providesHttpCache again.
    return Preconditions.checkNotNullFromProvides(
        module.providesHttpCache(applicationProvider.get()));
  }

  public static ExternalModule_ProvidesHttpCacheFactory create(
      ExternalModule module, Provider<Application> applicationProvider) {
    return new ExternalModule_ProvidesHttpCacheFactory(module, applicationProvider);
  }

  public static Cache providesHttpCache(ExternalModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpCache(application));
  }
}
