/*
 * Supplies the upload Scheduler. get() delegates to the static proxy, which calls ThreadingModule
 * with no arguments and throws a NullPointerException if the result is null.
 */
package com.lorroza.android.commerce.internal.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ThreadingModule_ProvidesUploadSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvidesUploadSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesUploadScheduler(module);
  }

  public static ThreadingModule_ProvidesUploadSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvidesUploadSchedulerFactory(module);
  }

  /** Proxies {@link ThreadingModule#providesUploadScheduler()}. */
  public static Scheduler providesUploadScheduler(ThreadingModule instance) {
    // Because it is static, the module method can be called with a module instance alone, without
    // building this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesUploadScheduler());
  }
}
