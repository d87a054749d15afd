/*
 * Supplies a CustomTabActivityHelper by taking an OpEventLogger from its provider and passing it
 * to LibModule.providesCustomTabsActivityHelper, failing on a null result. DaggerLibComponent
 * wraps this factory in DoubleCheck, so there the helper is built once per component, while this
 * class by itself builds a new one on every get().
 */
package com.lorroza.android.oauth.di;

import com.lorroza.android.commons.browser.CustomTabActivityHelper;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link CustomTabActivityHelper}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The logger is fetched on each call; in DaggerLibComponent that provider reads it from
    // Dependencies every time.
    return providesCustomTabsActivityHelper(module, opEventLoggerProvider.get());
  }

  public static LibModule_ProvidesCustomTabsActivityHelperFactory create(LibModule module,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new LibModule_ProvidesCustomTabsActivityHelperFactory(module, opEventLoggerProvider);
  }

  public static CustomTabActivityHelper providesCustomTabsActivityHelper(LibModule instance,
      OpEventLogger opEventLogger) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomTabsActivityHelper(opEventLogger));
  }
}
