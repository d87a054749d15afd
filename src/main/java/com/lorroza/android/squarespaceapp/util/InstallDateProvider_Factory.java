/*
 * Builds InstallDateProvider objects from the Application obtained through appProvider. get()
 * resolves the Application on each call, and newInstance() accepts it directly.
 */
package com.lorroza.android.squarespaceapp.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallDateProvider_Factory implements Factory<InstallDateProvider> {
  private final Provider<Application> appProvider;

  public InstallDateProvider_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public InstallDateProvider get() {
    // A new InstallDateProvider is constructed on each call; nothing here caches the result.
    return new InstallDateProvider(appProvider.get());
  }

  public static InstallDateProvider_Factory create(Provider<Application> appProvider) {
    return new InstallDateProvider_Factory(appProvider);
  }

  public static InstallDateProvider newInstance(Application app) {
    return new InstallDateProvider(app);
  }
}
