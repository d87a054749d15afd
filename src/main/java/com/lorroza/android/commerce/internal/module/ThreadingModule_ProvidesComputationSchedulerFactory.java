/*
 * Supplies the computation Scheduler from ThreadingModule. get() forwards to the static proxy,
 * which calls the module's no-argument method and throws a NullPointerException if it returns
 * null.
 */
package com.lorroza.android.commerce.internal.module;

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
    // No inputs are fetched: each call goes straight to the module, and nothing here keeps the
    // returned Scheduler.
    return providesComputationScheduler(module);
  }

  public static ThreadingModule_ProvidesComputationSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvidesComputationSchedulerFactory(module);
  }

  /** Proxies {@link ThreadingModule#providesComputationScheduler()}. */
  public static Scheduler providesComputationScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesComputationScheduler());
  }
}
