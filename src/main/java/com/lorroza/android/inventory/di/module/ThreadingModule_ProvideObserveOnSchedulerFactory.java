/*
 * Supplies the observe-on Scheduler straight from the threading module without any dependencies.
 * get and the static helper both call the module's method on each use, and a null Scheduler is
 * rejected.
 */
package com.lorroza.android.inventory.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvideObserveOnSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvideObserveOnSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideObserveOnScheduler(module);
  }

  public static ThreadingModule_ProvideObserveOnSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvideObserveOnSchedulerFactory(module);
  }

  public static Scheduler provideObserveOnScheduler(ThreadingModule instance) {
    // checkNotNullFromProvides guarantees the injected Scheduler is non-null by throwing if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveOnScheduler());
  }
}
