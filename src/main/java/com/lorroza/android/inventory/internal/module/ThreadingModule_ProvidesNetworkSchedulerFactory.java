/*
 * Exposes ThreadingModule's network Scheduler as a Factory. Every get asks the stored module
 * again, and the provides check throws NullPointerException if the module returns null.
 */
package com.lorroza.android.inventory.internal.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvidesNetworkSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvidesNetworkSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesNetworkScheduler(module);
  }

  public static ThreadingModule_ProvidesNetworkSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvidesNetworkSchedulerFactory(module);
  }

  public static Scheduler providesNetworkScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkScheduler());
  }
}
