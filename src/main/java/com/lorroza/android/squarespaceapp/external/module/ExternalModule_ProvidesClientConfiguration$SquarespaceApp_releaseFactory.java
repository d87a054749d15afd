/*
 * Produces the ClientDepotConfiguration binding from five injected inputs: the Env, an
 * OkHttpClient, an OpEventLogger, ApplicationInfo and TypeAdapters. get() resolves each provider
 * in that order and passes the values by position to
 * ExternalModule.providesClientConfiguration$SquarespaceApp_release, then rejects a null result.
 * The static overload accepts the same five values already resolved. Adding or reordering an input
 * means editing the fields, the constructor, create, get and the static method in step.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalModule_ProvidesClientConfiguration$SquarespaceApp_releaseFactory
    implements Factory<ClientDepotConfiguration> {
  private final ExternalModule module;

  private final Provider<Env> environmentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * TypeAdapters is used without an import, so it resolves to a type in this same package.
   */
  private final Provider<TypeAdapters> typeAdaptersProvider;

  /**
   * The constructor only stores its arguments. No provider is called until get(), so building the
   * factory never triggers the dependency chain.
   */
  public ExternalModule_ProvidesClientConfiguration$SquarespaceApp_releaseFactory(
      ExternalModule module,
      Provider<Env> environmentProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<TypeAdapters> typeAdaptersProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.typeAdaptersProvider = typeAdaptersProvider;
  }

  @Override
  public ClientDepotConfiguration get() {
    // Each of the five providers is queried on every call, from left to right. If any of them
    // throws, the module method is never reached and the exception propagates from here.
    return Preconditions.checkNotNullFromProvides(
        module.providesClientConfiguration$SquarespaceApp_release(
            environmentProvider.get(),
            okHttpClientProvider.get(),
            opEventLoggerProvider.get(),
            applicationInfoProvider.get(),
            typeAdaptersProvider.get()));
  }

  public static ExternalModule_ProvidesClientConfiguration$SquarespaceApp_releaseFactory
      create(
          ExternalModule module,
          Provider<Env> environmentProvider,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<OpEventLogger> opEventLoggerProvider,
          Provider<ApplicationInfo> applicationInfoProvider,
          Provider<TypeAdapters> typeAdaptersProvider) {
    return new ExternalModule_ProvidesClientConfiguration$SquarespaceApp_releaseFactory(
        module,
        environmentProvider,
        okHttpClientProvider,
        opEventLoggerProvider,
        applicationInfoProvider,
        typeAdaptersProvider);
  }

  /**
   * Lets a caller that already holds all five values build the configuration directly, with the
   * same null check as get().
   */
  public static ClientDepotConfiguration providesClientConfiguration$SquarespaceApp_release(
      ExternalModule instance,
      Env environment,
      OkHttpClient okHttpClient,
      OpEventLogger opEventLogger,
      ApplicationInfo applicationInfo,
      TypeAdapters typeAdapters) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesClientConfiguration$SquarespaceApp_release(
            environment,
            okHttpClient,
            opEventLogger,
            applicationInfo,
            typeAdapters));
  }
}
