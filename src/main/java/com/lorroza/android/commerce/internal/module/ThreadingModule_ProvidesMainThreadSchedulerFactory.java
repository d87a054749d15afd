/*
 * Supplies the main-thread Scheduler: get() calls the static proxy, which invokes
 * ThreadingModule's no-argument method and turns a null result into a NullPointerException.
 */
package com.lorroza.android.commerce.internal.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvidesMainThreadSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvidesMainThreadSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesMainThreadScheduler(module);
  }

  public static ThreadingModule_ProvidesMainThreadSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvidesMainThreadSchedulerFactory(module);
  }

  /** Proxies {@link ThreadingModule#providesMainThreadScheduler()}. */
  public static Scheduler providesMainThreadScheduler(ThreadingModule instance) {
    // Each call reaches the module again, so whether the same Scheduler comes back depends on the
    // module alone.
    return Preconditions.checkNotNullFromProvides(instance.providesMainThreadScheduler());
  }
}
