/*
 * Supplies a CoroutineScope to the dependency graph: each get() pulls a dispatcher from the
 * injected provider and passes it to ThreadingModule.INSTANCE.providesCoroutineScope, and
 * checkNotNullFromProvides throws if that returns null.
 */
package com.lorroza.android.threading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadingModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public ThreadingModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here, so every get() looks up a dispatcher and builds a scope anew; any
    // reuse has to come from whoever wraps this factory.
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }

  public static ThreadingModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ThreadingModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
  }

  /**
   * The static form lets callers that already hold a dispatcher build the scope without creating a
   * factory.
   */
  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(ThreadingModule.INSTANCE.providesCoroutineScope(defaultDispatcher));
  }
}
