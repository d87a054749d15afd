/*
 * Builds a SchedulerProvider from two Schedulers, one called main and one called background, each
 * fetched from its own provider. get() resolves main first, then background, and passes both with
 * the module to the static proxy, which calls ThreadingModule and rejects a null result.
 */
package com.lorroza.android.commerce.internal.module;

import com.lorroza.android.commerce.schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ThreadingModule_ProvidesLegacySchedulerProviderFactory
    implements Factory<SchedulerProvider> {
  private final ThreadingModule module;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> backgroundProvider;

  /**
   * Argument order matters. The first Scheduler provider feeds the main slot and the second feeds
   * the background slot, and both have the same type, so swapping them would still compile with no
   * error.
   */
  public ThreadingModule_ProvidesLegacySchedulerProviderFactory(
      ThreadingModule module,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> backgroundProvider) {
    this.module = module;
    this.mainProvider = mainProvider;
    this.backgroundProvider = backgroundProvider;
  }

  @Override
  public SchedulerProvider get() {
    return providesLegacySchedulerProvider(module, mainProvider.get(), backgroundProvider.get());
  }

  public static ThreadingModule_ProvidesLegacySchedulerProviderFactory create(
      ThreadingModule module,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> backgroundProvider) {
    return new ThreadingModule_ProvidesLegacySchedulerProviderFactory(
        module, mainProvider, backgroundProvider);
  }

  /** Proxies {@link ThreadingModule#providesLegacySchedulerProvider(Scheduler, Scheduler)}. */
  public static SchedulerProvider providesLegacySchedulerProvider(
      ThreadingModule instance, Scheduler main, Scheduler background) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLegacySchedulerProvider(main, background));
  }
}
