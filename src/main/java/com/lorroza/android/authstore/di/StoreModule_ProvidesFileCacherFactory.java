/*
 * Produces a FileCacher from StoreModule.providesFileCacher, given a FileAccessProvider and an
 * OpEventLogger taken from providers on each get. The FileAccessProvider input is the type the
 * factory above produces, so resolving a FileCacher can trigger that chain: Application and
 * logger, then FileAccessProvider, then this cacher.
 */
package com.lorroza.android.authstore.di;

import com.lorroza.android.files.FileAccessProvider;
import com.lorroza.android.files.storage.FileCacher;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesFileCacherFactory implements Factory<FileCacher> {
  private final StoreModule module;

  /**
   * Unlike its sibling fields this one is not named with a Provider suffix, but it is still a
   * Provider whose get is called each time, not a FileAccessProvider held directly.
   */
  private final Provider<FileAccessProvider> fileAccessProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public StoreModule_ProvidesFileCacherFactory(StoreModule module,
      Provider<FileAccessProvider> fileAccessProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.fileAccessProvider = fileAccessProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public FileCacher get() {
    // The FileAccessProvider is resolved first, so a failure while building it stops the
    // OpEventLogger lookup and the module call.
    return providesFileCacher(module, fileAccessProvider.get(), opEventLoggerProvider.get());
  }

  public static StoreModule_ProvidesFileCacherFactory create(StoreModule module,
      Provider<FileAccessProvider> fileAccessProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new StoreModule_ProvidesFileCacherFactory(module, fileAccessProvider, opEventLoggerProvider);
  }

  public static FileCacher providesFileCacher(StoreModule instance,
      FileAccessProvider fileAccessProvider, OpEventLogger opEventLogger) {
    // A null FileCacher from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFileCacher(fileAccessProvider, opEventLogger));
  }
}
