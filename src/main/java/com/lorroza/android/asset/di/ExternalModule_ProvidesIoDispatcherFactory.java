/*
 * Hands Dagger the IO CoroutineDispatcher from ExternalModule through one shared stateless factory
 * instance.
 */
package com.lorroza.android.asset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExternalModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static ExternalModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null dispatcher.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The holder class delays creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final ExternalModule_ProvidesIoDispatcherFactory INSTANCE = new ExternalModule_ProvidesIoDispatcherFactory();
  }
}
