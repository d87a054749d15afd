/*
 * Builds the SchedulerProvider by resolving a main and a background Scheduler from their providers
 * and passing both to ThreadingModule.providesLegacySchedulerProvider. The result is null-checked
 * before it is returned. Each get resolves both schedulers again and asks the module once more, so
 * any sharing is up to the module and the providers.
 */
package com.lorroza.android.inventory.internal.module;

import com.lorroza.android.inventory.schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ThreadingModule_ProvidesLegacySchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ThreadingModule module;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> backgroundProvider;

  public ThreadingModule_ProvidesLegacySchedulerProviderFactory(ThreadingModule module,
      Provider<Scheduler> mainProvider, Provider<Scheduler> backgroundProvider) {
    this.module = module;
    this.mainProvider = mainProvider;
    this.backgroundProvider = backgroundProvider;
  }

  @Override
  public SchedulerProvider get() {
    // Order matters here: both providers have the Scheduler type, so swapping main and background
    // would still compile.
    return providesLegacySchedulerProvider(module, mainProvider.get(), backgroundProvider.get());
  }

  public static ThreadingModule_ProvidesLegacySchedulerProviderFactory create(ThreadingModule module,
      Provider<Scheduler> mainProvider, Provider<Scheduler> backgroundProvider) {
    return new ThreadingModule_ProvidesLegacySchedulerProviderFactory(module, mainProvider, backgroundProvider);
  }

  public static SchedulerProvider providesLegacySchedulerProvider(ThreadingModule instance,
      Scheduler main, Scheduler background) {
    return Preconditions.checkNotNullFromProvides(instance.providesLegacySchedulerProvider(main, background));
  }
}
