/*
 * Supplies StatsigService to Dagger by delegating to StatsigModule.INSTANCE.provideStatsigService.
 * get resolves the application, coroutine scope, user provider, logger factory and environment
 * from their providers. It then passes them to the static provideStatsigService, which calls the
 * module and rejects a null result.
 */
package com.lorroza.android.statsig.di;

import android.app.Application;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.statsig.StatsigService;
import com.lorroza.android.statsig.impl.StatsigUserProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The five fields hold the providers unresolved until get is called.
 */
public final class StatsigModule_ProvideStatsigServiceFactory implements Factory<StatsigService> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<StatsigUserProvider> userProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<Env> envProvider;

  public StatsigModule_ProvideStatsigServiceFactory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> scopeProvider, Provider<StatsigUserProvider> userProvider,
      Provider<Logger.Factory> loggerFactoryProvider, Provider<Env> envProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
    this.userProvider = userProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.envProvider = envProvider;
  }

  @Override
  public StatsigService get() {
    // Each call resolves all five providers again and calls the module again. This class keeps no
    // service between calls.
    return provideStatsigService(applicationProvider.get(), scopeProvider.get(), userProvider.get(), loggerFactoryProvider.get(), envProvider.get());
  }

  public static StatsigModule_ProvideStatsigServiceFactory create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> scopeProvider,
      Provider<StatsigUserProvider> userProvider, Provider<Logger.Factory> loggerFactoryProvider,
      Provider<Env> envProvider) {
    return new StatsigModule_ProvideStatsigServiceFactory(applicationProvider, scopeProvider, userProvider, loggerFactoryProvider, envProvider);
  }

  public static StatsigService provideStatsigService(Application application, CoroutineScope scope,
      StatsigUserProvider userProvider, Logger.Factory loggerFactory, Env env) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service fails here instead of reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(StatsigModule.INSTANCE.provideStatsigService(application, scope, userProvider, loggerFactory, env));
  }
}
