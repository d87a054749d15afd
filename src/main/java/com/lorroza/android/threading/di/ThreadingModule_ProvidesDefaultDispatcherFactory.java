/*
 * Supplies the default CoroutineDispatcher by calling
 * ThreadingModule.INSTANCE.providesDefaultDispatcher, with checkNotNullFromProvides throwing on a
 * null result. The factory holds no state, so create() hands back one shared instance.
 */
package com.lorroza.android.threading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadingModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static ThreadingModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(ThreadingModule.INSTANCE.providesDefaultDispatcher());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ThreadingModule_ProvidesDefaultDispatcherFactory INSTANCE = new ThreadingModule_ProvidesDefaultDispatcherFactory();
  }
}
