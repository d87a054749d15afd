/*
 * Adapts ApplicationModule's providesCoroutineScope method to a Factory. create pairs a module
 * instance with a provider of the default CoroutineDispatcher. Each get then resolves the
 * dispatcher and asks the module for a CoroutineScope. No scope is cached here, so the module
 * method runs on every get call.
 */
package com.lorroza.android.squarespaceapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public ApplicationModule_ProvidesCoroutineScopeFactory(ApplicationModule module,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.module = module;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module, defaultDispatcherProvider.get());
  }

  public static ApplicationModule_ProvidesCoroutineScopeFactory create(ApplicationModule module,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ApplicationModule_ProvidesCoroutineScopeFactory(module, defaultDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(ApplicationModule instance,
      CoroutineDispatcher defaultDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null scope from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope(defaultDispatcher));
  }
}
