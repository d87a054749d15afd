/*
 * Builds ImageProcessor instances for Dagger. Each get() call pulls one OpEventLogger and one
 * Logger.Factory from the stored providers and hands them to newInstance, which calls the
 * ImageProcessor constructor directly.
 */
package com.lorroza.android.asset.util;

import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageProcessor_Factory implements Factory<ImageProcessor> {
  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ImageProcessor_Factory(Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ImageProcessor get() {
    // Both providers are read on every call, the event logger before the logger factory, and each
    // call constructs a new ImageProcessor from whatever they return.
    return newInstance(opEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  public static ImageProcessor_Factory create(Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ImageProcessor_Factory(opEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the processor without going
   * through any provider.
   */
  public static ImageProcessor newInstance(OpEventLogger opEventLogger,
      Logger.Factory loggerFactory) {
    return new ImageProcessor(opEventLogger, loggerFactory);
  }
}
