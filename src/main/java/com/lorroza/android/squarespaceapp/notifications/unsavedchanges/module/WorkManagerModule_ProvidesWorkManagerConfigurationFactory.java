/*
 * Builds the WorkManager Configuration by resolving a DaggerAwareWorkerFactory and handing it to
 * WorkManagerModule.providesWorkManagerConfiguration, so the returned configuration is created
 * with that worker factory. Each get() call asks the module again and rejects a null result.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module;

import androidx.work.Configuration;

import com.lorroza.android.work.DaggerAwareWorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvidesWorkManagerConfigurationFactory implements Factory<Configuration> {
  private final WorkManagerModule module;

  private final Provider<DaggerAwareWorkerFactory> daggerAwareWorkerFactoryProvider;

  public WorkManagerModule_ProvidesWorkManagerConfigurationFactory(WorkManagerModule module,
      Provider<DaggerAwareWorkerFactory> daggerAwareWorkerFactoryProvider) {
    this.module = module;
    this.daggerAwareWorkerFactoryProvider = daggerAwareWorkerFactoryProvider;
  }

  /**
   * No caching happens here: each call resolves the worker factory provider and calls the module
   * method again.
   */
  @Override
  public Configuration get() {
    return providesWorkManagerConfiguration(module, daggerAwareWorkerFactoryProvider.get());
  }

  public static WorkManagerModule_ProvidesWorkManagerConfigurationFactory create(
      WorkManagerModule module, Provider<DaggerAwareWorkerFactory> daggerAwareWorkerFactoryProvider) {
    return new WorkManagerModule_ProvidesWorkManagerConfigurationFactory(module, daggerAwareWorkerFactoryProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null instead of a Configuration.
   */
  public static Configuration providesWorkManagerConfiguration(WorkManagerModule instance,
      DaggerAwareWorkerFactory daggerAwareWorkerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManagerConfiguration(daggerAwareWorkerFactory));
  }
}
