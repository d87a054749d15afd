/*
 * Supplies the WorkManager by passing the resolved Application to
 * WorkManagerModule.providesWorkManager, and fails fast if the module yields null.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Application> applicationProvider;

  public WorkManagerModule_ProvidesWorkManagerFactory(WorkManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application provider is queried on every call. Whether the same WorkManager comes back
   * each time depends on the module method, not on this class.
   */
  @Override
  public WorkManager get() {
    return providesWorkManager(module, applicationProvider.get());
  }

  public static WorkManagerModule_ProvidesWorkManagerFactory create(WorkManagerModule module,
      Provider<Application> applicationProvider) {
    return new WorkManagerModule_ProvidesWorkManagerFactory(module, applicationProvider);
  }

  /**
   * Static entry point that skips the provider step when the caller already holds an Application.
   */
  public static WorkManager providesWorkManager(WorkManagerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(application));
  }
}
