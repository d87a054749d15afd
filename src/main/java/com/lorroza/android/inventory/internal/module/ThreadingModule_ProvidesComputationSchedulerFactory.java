/*
 * Exposes ThreadingModule's computation Scheduler as a Factory. Each get calls
 * providesComputationScheduler on the stored module. If that returns null, the provides check
 * throws NullPointerException, so a null binding is never injected.
 */
package com.lorroza.android.inventory.internal.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvidesComputationSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvidesComputationSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesComputationScheduler(module);
  }

  public static ThreadingModule_ProvidesComputationSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvidesComputationSchedulerFactory(module);
  }

  public static Scheduler providesComputationScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesComputationScheduler());
  }
}
