/*
 * Builds RteViewModel objects from a main Scheduler and an RteToolbarManager.Messenger, each held
 * as a Provider. Both are resolved only when get runs, and then passed to newInstance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.reactnative.rte.module.RteToolbarManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RteViewModel_Factory implements Factory<RteViewModel> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RteToolbarManager.Messenger> rteToolbarMessengerProvider;

  public RteViewModel_Factory(Provider<Scheduler> mainSchedulerProvider,
      Provider<RteToolbarManager.Messenger> rteToolbarMessengerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rteToolbarMessengerProvider = rteToolbarMessengerProvider;
  }

  @Override
  public RteViewModel get() {
    // Asks the scheduler provider first and the messenger second. Every call produces a new
    // RteViewModel.
    return newInstance(mainSchedulerProvider.get(), rteToolbarMessengerProvider.get());
  }

  public static RteViewModel_Factory create(Provider<Scheduler> mainSchedulerProvider,
      Provider<RteToolbarManager.Messenger> rteToolbarMessengerProvider) {
    return new RteViewModel_Factory(mainSchedulerProvider, rteToolbarMessengerProvider);
  }

  public static RteViewModel newInstance(Scheduler mainScheduler,
      RteToolbarManager.Messenger rteToolbarMessenger) {
    return new RteViewModel(mainScheduler, rteToolbarMessenger);
  }
}
