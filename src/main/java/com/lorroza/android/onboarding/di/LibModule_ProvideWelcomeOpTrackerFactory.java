/*
 * Provides a WelcomeOpTracker by calling LibModule.provideWelcomeOpTracker with an OpEventLogger.
 * get() reads the logger provider and delegates to the static method, which callers with a
 * resolved logger can also use directly. Nothing is cached here; DaggerLibComponent wraps this
 * factory in DoubleCheck, so one tracker is built per component.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.onboarding.events.WelcomeOpTracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvideWelcomeOpTrackerFactory implements Factory<WelcomeOpTracker> {
  private final LibModule module;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public LibModule_ProvideWelcomeOpTrackerFactory(LibModule module,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public WelcomeOpTracker get() {
    // The logger provider is read on every call, and each call runs the module method again.
    return provideWelcomeOpTracker(module, opEventLoggerProvider.get());
  }

  public static LibModule_ProvideWelcomeOpTrackerFactory create(LibModule module,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new LibModule_ProvideWelcomeOpTrackerFactory(module, opEventLoggerProvider);
  }

  public static WelcomeOpTracker provideWelcomeOpTracker(LibModule instance,
      OpEventLogger opEventLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the failure shows up at creation instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeOpTracker(opEventLogger));
  }
}
