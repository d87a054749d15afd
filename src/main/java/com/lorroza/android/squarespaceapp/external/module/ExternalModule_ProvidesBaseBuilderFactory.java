/*
 * Supplies an OkHttpClient.Builder to Dagger by passing a Cache and a NetworkProfiler, each pulled
 * from its own Provider, into ExternalModule.providesBaseBuilder and rejecting a null result. The
 * instance get() path and the static providesBaseBuilder path run the same null check, so both
 * fail the same way.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.mobile.profiler.network.NetworkProfiler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ExternalModule_ProvidesBaseBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final ExternalModule module;

  private final Provider<Cache> httpCacheProvider;

  private final Provider<NetworkProfiler> profilerProvider;

  public ExternalModule_ProvidesBaseBuilderFactory(
      ExternalModule module,
      Provider<Cache> httpCacheProvider,
      Provider<NetworkProfiler> profilerProvider) {
    this.module = module;
    this.httpCacheProvider = httpCacheProvider;
    this.profilerProvider = profilerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Arguments are evaluated left to right, so the cache provider is asked before the profiler.
    // Nothing is cached here, so every get() calls the module method again.
    return Preconditions.checkNotNullFromProvides(
        module.providesBaseBuilder(httpCacheProvider.get(), profilerProvider.get()));
  }

  public static ExternalModule_ProvidesBaseBuilderFactory create(
      ExternalModule module,
      Provider<Cache> httpCacheProvider,
      Provider<NetworkProfiler> profilerProvider) {
    return new ExternalModule_ProvidesBaseBuilderFactory(
        module, httpCacheProvider, profilerProvider);
  }

  public static OkHttpClient.Builder providesBaseBuilder(
      ExternalModule instance, Cache httpCache, NetworkProfiler profiler) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBaseBuilder(httpCache, profiler));
  }
}
