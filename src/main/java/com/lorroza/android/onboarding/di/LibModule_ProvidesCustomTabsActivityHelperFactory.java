/*
 * Provides a CustomTabActivityHelper by calling LibModule.providesCustomTabsActivityHelper with a
 * logger obtained from its provider. get() reads the provider and delegates to the static method,
 * which callers with a resolved logger can also use directly. The factory keeps no result, so each
 * get() builds a new helper; sharing one helper would depend on whatever wraps this factory.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.commons.browser.CustomTabActivityHelper;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvidesCustomTabsActivityHelperFactory implements Factory<CustomTabActivityHelper> {
  private final LibModule module;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public LibModule_ProvidesCustomTabsActivityHelperFactory(LibModule module,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public CustomTabActivityHelper get() {
    // The logger is fetched again on each call, so the helper always gets whatever the provider
    // currently returns.
    return providesCustomTabsActivityHelper(module, opEventLoggerProvider.get());
  }

  public static LibModule_ProvidesCustomTabsActivityHelperFactory create(LibModule module,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new LibModule_ProvidesCustomTabsActivityHelperFactory(module, opEventLoggerProvider);
  }

  public static CustomTabActivityHelper providesCustomTabsActivityHelper(LibModule instance,
      OpEventLogger opEventLogger) {
    // A null returned by the module method causes a NullPointerException here, before any caller
    // receives the helper.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomTabsActivityHelper(opEventLogger));
  }
}
