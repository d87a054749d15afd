/*
 * Produces a WorkInitializationHelper from the Application and the WorkManager Configuration by
 * delegating to WorkManagerModule. get() resolves both providers on every call, so the helper is
 * built from freshly obtained dependencies. The module method's result is checked for null before
 * it is returned.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module;

import android.app.Application;

import androidx.work.Configuration;

import com.lorroza.android.squarespaceapp.WorkInitializationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvidesWorkInitializationHelperFactory implements Factory<WorkInitializationHelper> {
  private final WorkManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Configuration> configProvider;

  public WorkManagerModule_ProvidesWorkInitializationHelperFactory(WorkManagerModule module,
      Provider<Application> applicationProvider, Provider<Configuration> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  /**
   * Application is resolved before Configuration, and both providers are queried again on each
   * call.
   */
  @Override
  public WorkInitializationHelper get() {
    return providesWorkInitializationHelper(module, applicationProvider.get(), configProvider.get());
  }

  public static WorkManagerModule_ProvidesWorkInitializationHelperFactory create(
      WorkManagerModule module, Provider<Application> applicationProvider,
      Provider<Configuration> configProvider) {
    return new WorkManagerModule_ProvidesWorkInitializationHelperFactory(module, applicationProvider, configProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null helper never reaches the object graph.
   */
  public static WorkInitializationHelper providesWorkInitializationHelper(WorkManagerModule instance,
      Application application, Configuration config) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkInitializationHelper(application, config));
  }
}
