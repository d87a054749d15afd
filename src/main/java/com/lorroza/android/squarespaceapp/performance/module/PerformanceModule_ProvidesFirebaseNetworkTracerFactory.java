/*
 * Provides a FirebaseNetworkTracer by resolving a Logger.Factory and passing it to
 * PerformanceModule.providesFirebaseNetworkTracer, so the tracer is built with that logger
 * factory.
 */
package com.lorroza.android.squarespaceapp.performance.module;

import com.lorroza.android.squarespaceapp.performance.FirebaseNetworkTracer;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceModule_ProvidesFirebaseNetworkTracerFactory implements Factory<FirebaseNetworkTracer> {
  private final PerformanceModule module;

  private final Provider<Logger.Factory> factoryProvider;

  public PerformanceModule_ProvidesFirebaseNetworkTracerFactory(PerformanceModule module,
      Provider<Logger.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Resolves the Logger.Factory on each call and delegates construction to the module. Nothing is
   * stored between calls.
   */
  @Override
  public FirebaseNetworkTracer get() {
    return providesFirebaseNetworkTracer(module, factoryProvider.get());
  }

  public static PerformanceModule_ProvidesFirebaseNetworkTracerFactory create(
      PerformanceModule module, Provider<Logger.Factory> factoryProvider) {
    return new PerformanceModule_ProvidesFirebaseNetworkTracerFactory(module, factoryProvider);
  }

  /**
   * A null tracer from the module causes a NullPointerException here, rather than later at the
   * injection site.
   */
  public static FirebaseNetworkTracer providesFirebaseNetworkTracer(PerformanceModule instance,
      Logger.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseNetworkTracer(factory));
  }
}
