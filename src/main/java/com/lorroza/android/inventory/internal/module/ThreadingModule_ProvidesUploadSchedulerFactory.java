/*
 * Exposes ThreadingModule's upload Scheduler as a Factory. Each get delegates to the stored
 * module, and a null result fails with NullPointerException from the provides check rather than
 * being injected.
 */
package com.lorroza.android.inventory.internal.module;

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

  public static Scheduler providesUploadScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadScheduler());
  }
}
