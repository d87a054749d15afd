/*
 * Supplies the network Scheduler. get() forwards to the static proxy, which asks ThreadingModule
 * for it and throws a NullPointerException if the module returns null.
 */
package com.lorroza.android.commerce.internal.module;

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
    // The factory can be built here or through the public constructor; both only store the module
    // for later get() calls.
    return new ThreadingModule_ProvidesNetworkSchedulerFactory(module);
  }

  /** Proxies {@link ThreadingModule#providesNetworkScheduler()}. */
  public static Scheduler providesNetworkScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkScheduler());
  }
}
