/*
 * Produces a FileCacher from a FileAccessProvider and an OpEventLogger through
 * InternalModule.providesFileCacher. Each get() resolves both dependencies from their Providers
 * and delegates to the static helper. The FileAccessProvider it needs is the same type that
 * InternalModule_ProvidesFileAccessProviderFactory produces, so whatever supplies this Provider
 * must itself be able to produce a FileAccessProvider.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import com.lorroza.android.files.FileAccessProvider;
import com.lorroza.android.files.storage.FileCacher;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesFileCacherFactory implements Factory<FileCacher> {
  private final InternalModule module;

  /**
   * Holds a Provider of a FileAccessProvider; the name carries no Provider suffix, but the field
   * is still resolved with get() on each request.
   */
  private final Provider<FileAccessProvider> fileAccessProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public InternalModule_ProvidesFileCacherFactory(InternalModule module,
      Provider<FileAccessProvider> fileAccessProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.fileAccessProvider = fileAccessProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public FileCacher get() {
    // The FileAccessProvider is fetched before the OpEventLogger, and both are fetched again on
    // every call.
    return providesFileCacher(module, fileAccessProvider.get(), opEventLoggerProvider.get());
  }

  public static InternalModule_ProvidesFileCacherFactory create(InternalModule module,
      Provider<FileAccessProvider> fileAccessProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new InternalModule_ProvidesFileCacherFactory(module, fileAccessProvider, opEventLoggerProvider);
  }

  public static FileCacher providesFileCacher(InternalModule instance,
      FileAccessProvider fileAccessProvider, OpEventLogger opEventLogger) {
    // checkNotNullFromProvides throws NullPointerException if providesFileCacher returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFileCacher(fileAccessProvider, opEventLogger));
  }
}
