/*
 * Supplies the main CoroutineDispatcher from ThreadingModule.INSTANCE.providesMainDispatcher, and
 * checkNotNullFromProvides throws if that is null. The factory has no fields, so create() shares a
 * single holder instance.
 */
package com.lorroza.android.threading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadingModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static ThreadingModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(ThreadingModule.INSTANCE.providesMainDispatcher());
  }

  /**
   * The JVM builds this once, when create() first reads it, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final ThreadingModule_ProvidesMainDispatcherFactory INSTANCE = new ThreadingModule_ProvidesMainDispatcherFactory();
  }
}
