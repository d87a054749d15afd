/*
 * Supplies DaggerAwareWorkerFactory objects to Dagger, giving each one a map keyed by
 * ListenableWorker subclass whose values provide ChildWorkerFactory instances.
 */
package com.lorroza.android.work;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAwareWorkerFactory_Factory implements Factory<DaggerAwareWorkerFactory> {
  /**
   * Holds a provider of the whole map, so the map itself is resolved only when get runs.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoryMapProvider;

  public DaggerAwareWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoryMapProvider) {
    this.workerFactoryMapProvider = workerFactoryMapProvider;
  }

  @Override
  public DaggerAwareWorkerFactory get() {
    return newInstance(workerFactoryMapProvider.get());
  }

  public static DaggerAwareWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoryMapProvider) {
    return new DaggerAwareWorkerFactory_Factory(workerFactoryMapProvider);
  }

  /**
   * Resolves none of the inner Provider values and passes the map to the constructor as it was
   * received, so building the map's worker factories is left to the receiving class.
   */
  public static DaggerAwareWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactoryMap) {
    return new DaggerAwareWorkerFactory(workerFactoryMap);
  }
}
