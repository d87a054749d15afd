/*
 * Provides the main CoroutineDispatcher from ExternalModule to Dagger, and create always returns
 * the same stateless factory object.
 */
package com.lorroza.android.asset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExternalModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static ExternalModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    // A null from the module makes this throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesMainDispatcher());
  }

  /**
   * Lazily holds the single instance returned by create.
   */
  private static final class InstanceHolder {
    private static final ExternalModule_ProvidesMainDispatcherFactory INSTANCE = new ExternalModule_ProvidesMainDispatcherFactory();
  }
}
