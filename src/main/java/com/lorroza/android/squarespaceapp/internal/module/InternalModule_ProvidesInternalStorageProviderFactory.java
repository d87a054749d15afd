/*
 * Supplies an InternalStorageProvider by passing the Application from its Provider to
 * InternalModule.providesInternalStorageProvider. get() resolves the Application each time and
 * calls the module through the static helper, keeping nothing between calls.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;

import com.lorroza.android.squarespaceapp.util.InternalStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesInternalStorageProviderFactory implements Factory<InternalStorageProvider> {
  private final InternalModule module;

  /**
   * Only read inside get(), so the factory can be constructed before an Application is available.
   */
  private final Provider<Application> applicationProvider;

  public InternalModule_ProvidesInternalStorageProviderFactory(InternalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InternalStorageProvider get() {
    // Each request constructs through the module again; this class does not cache the result.
    return providesInternalStorageProvider(module, applicationProvider.get());
  }

  public static InternalModule_ProvidesInternalStorageProviderFactory create(InternalModule module,
      Provider<Application> applicationProvider) {
    return new InternalModule_ProvidesInternalStorageProviderFactory(module, applicationProvider);
  }

  public static InternalStorageProvider providesInternalStorageProvider(InternalModule instance,
      Application application) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesInternalStorageProvider(application));
  }
}
