/*
 * Supplies CrashReporterInitializer objects to Dagger by keeping a CrashReporter provider.
 * create() only wraps a provider; get() resolves it and delegates to newInstance, which calls the
 * constructor.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.tracker.crashreporting.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterInitializer_Factory implements Factory<CrashReporterInitializer> {
  private final Provider<CrashReporter> crashReporterProvider;

  public CrashReporterInitializer_Factory(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashReporterInitializer get() {
    // The provider is read on each get() and its value is not cached, so repeated calls produce
    // separate initializer objects.
    return newInstance(crashReporterProvider.get());
  }

  public static CrashReporterInitializer_Factory create(
      Provider<CrashReporter> crashReporterProvider) {
    return new CrashReporterInitializer_Factory(crashReporterProvider);
  }

  /**
   * Static constructor path that can be used without any provider.
   */
  public static CrashReporterInitializer newInstance(CrashReporter crashReporter) {
    return new CrashReporterInitializer(crashReporter);
  }
}
