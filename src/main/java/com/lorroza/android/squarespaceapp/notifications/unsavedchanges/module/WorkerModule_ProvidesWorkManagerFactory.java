/*
 * Supplies a WorkManager to the Dagger graph by taking an Application from its provider and
 * handing it to WorkerModule.providesWorkManager. get() and the static providesWorkManager go
 * through the same path, and a null result from the module throws a NullPointerException instead
 * of entering the graph.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final WorkerModule module;

  private final Provider<Application> applicationProvider;

  public WorkerModule_ProvidesWorkManagerFactory(WorkerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // The Application provider is asked again on every call, so whether the result is shared
    // depends on the provider and module.
    return providesWorkManager(module, applicationProvider.get());
  }

  public static WorkerModule_ProvidesWorkManagerFactory create(WorkerModule module,
      Provider<Application> applicationProvider) {
    return new WorkerModule_ProvidesWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager providesWorkManager(WorkerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(application));
  }
}
