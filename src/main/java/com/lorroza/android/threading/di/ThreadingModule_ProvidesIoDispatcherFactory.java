/*
 * Supplies the IO CoroutineDispatcher from ThreadingModule.INSTANCE.providesIoDispatcher, and
 * checkNotNullFromProvides rejects a null result. The factory is stateless, so create() always
 * returns the same holder instance.
 */
package com.lorroza.android.threading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadingModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static ThreadingModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(ThreadingModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * Lazily built by the JVM the first time create() touches the holder, and only once.
   */
  private static final class InstanceHolder {
    private static final ThreadingModule_ProvidesIoDispatcherFactory INSTANCE = new ThreadingModule_ProvidesIoDispatcherFactory();
  }
}
