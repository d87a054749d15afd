/*
 * Builds a FileAccessProvider from an Application and an OpEventLogger through
 * InternalModule.providesFileAccessProvider. Every get() pulls one value from each Provider and
 * passes both, with the module, to the static helper, which rejects a null result. No instance is
 * kept, so repeated calls rely on the module method for any reuse.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;

import com.lorroza.android.files.FileAccessProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesFileAccessProviderFactory implements Factory<FileAccessProvider> {
  private final InternalModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Like applicationProvider, this is only read when get() runs, so the logger need not exist when
   * the factory is created.
   */
  private final Provider<OpEventLogger> opEventLoggerProvider;

  public InternalModule_ProvidesFileAccessProviderFactory(InternalModule module,
      Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public FileAccessProvider get() {
    // Arguments are evaluated left to right: the Application is resolved before the OpEventLogger,
    // and a failure in either stops the call before the module method runs.
    return providesFileAccessProvider(module, applicationProvider.get(), opEventLoggerProvider.get());
  }

  public static InternalModule_ProvidesFileAccessProviderFactory create(InternalModule module,
      Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    // Static construction path that stores the three arguments without null checks.
    return new InternalModule_ProvidesFileAccessProviderFactory(module, applicationProvider, opEventLoggerProvider);
  }

  public static FileAccessProvider providesFileAccessProvider(InternalModule instance,
      Application application, OpEventLogger opEventLogger) {
    // A null return from the module ends in a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFileAccessProvider(application, opEventLogger));
  }
}
