/*
 * Yields a FileAccessProvider from StoreModule.providesFileAccessProvider, passing an Application
 * and an OpEventLogger drawn from providers each time get runs. The static helper takes those
 * values directly and also goes through Dagger's null check, so a null from the module becomes an
 * exception at injection time.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;

import com.lorroza.android.files.FileAccessProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesFileAccessProviderFactory implements Factory<FileAccessProvider> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This is the same OpEventLogger type used by the file cacher factory; whether both receive one
   * shared logger depends on how the providers are wired.
   */
  private final Provider<OpEventLogger> opEventLoggerProvider;

  public StoreModule_ProvidesFileAccessProviderFactory(StoreModule module,
      Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public FileAccessProvider get() {
    // The Application is requested before the OpEventLogger due to left-to-right argument
    // evaluation, and both lookups repeat on every call instead of being stored.
    return providesFileAccessProvider(module, applicationProvider.get(), opEventLoggerProvider.get());
  }

  public static StoreModule_ProvidesFileAccessProviderFactory create(StoreModule module,
      Provider<Application> applicationProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    return new StoreModule_ProvidesFileAccessProviderFactory(module, applicationProvider, opEventLoggerProvider);
  }

  public static FileAccessProvider providesFileAccessProvider(StoreModule instance,
      Application application, OpEventLogger opEventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesFileAccessProvider(application, opEventLogger));
  }
}
