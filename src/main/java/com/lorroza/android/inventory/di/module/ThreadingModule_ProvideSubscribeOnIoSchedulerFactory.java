/*
 * Supplies the subscribe-on IO Scheduler from the threading module with no other inputs. Each get
 * call asks the module again through the static helper, and a null result stops with an exception.
 */
package com.lorroza.android.inventory.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvideSubscribeOnIoSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvideSubscribeOnIoSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSubscribeOnIoScheduler(module);
  }

  public static ThreadingModule_ProvideSubscribeOnIoSchedulerFactory create(
      ThreadingModule module) {
    return new ThreadingModule_ProvideSubscribeOnIoSchedulerFactory(module);
  }

  public static Scheduler provideSubscribeOnIoScheduler(ThreadingModule instance) {
    // A null Scheduler from the module is rejected here with NullPointerException, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeOnIoScheduler());
  }
}
