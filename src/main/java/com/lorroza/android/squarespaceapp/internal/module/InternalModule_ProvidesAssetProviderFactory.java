/*
 * Provides an AssetProvider by calling InternalModule.providesAssetProvider with the Application
 * from the stored Provider. Each get() resolves the Application again and constructs through the
 * module, keeping no result. The static helper serves callers that already hold an Application.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;

import com.lorroza.android.squarespaceapp.util.AssetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesAssetProviderFactory implements Factory<AssetProvider> {
  private final InternalModule module;

  /**
   * Resolved lazily inside get(), so building the factory does not touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public InternalModule_ProvidesAssetProviderFactory(InternalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetProvider get() {
    // A new call to the module method happens on every request; this class does nothing to make
    // the AssetProvider a single shared instance.
    return providesAssetProvider(module, applicationProvider.get());
  }

  public static InternalModule_ProvidesAssetProviderFactory create(InternalModule module,
      Provider<Application> applicationProvider) {
    return new InternalModule_ProvidesAssetProviderFactory(module, applicationProvider);
  }

  public static AssetProvider providesAssetProvider(InternalModule instance,
      Application application) {
    // Throws NullPointerException from checkNotNullFromProvides if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetProvider(application));
  }
}
