/*
 * Exposes ThreadingModule's main-thread Scheduler as a Factory. get delegates to the stored module
 * on every call, and a null return makes the provides check throw NullPointerException instead of
 * injecting null.
 */
package com.lorroza.android.inventory.internal.module;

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

  public static Scheduler providesMainThreadScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainThreadScheduler());
  }
}
