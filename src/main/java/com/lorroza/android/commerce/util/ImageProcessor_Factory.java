/*
 * Builds ImageProcessor instances from an OpEventLogger and a Logger.Factory. Each get call asks
 * both providers for a value, in constructor order, and passes them to newInstance, so a
 * processor's dependencies are whatever the providers return at that time. create only keeps the
 * two providers. newInstance builds a processor directly from values the caller already holds.
 */
package com.lorroza.android.commerce.util;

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
    return newInstance(opEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  public static ImageProcessor_Factory create(Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ImageProcessor_Factory(opEventLoggerProvider, loggerFactoryProvider);
  }

  public static ImageProcessor newInstance(OpEventLogger opEventLogger, Logger.Factory factory) {
    return new ImageProcessor(opEventLogger, factory);
  }
}
