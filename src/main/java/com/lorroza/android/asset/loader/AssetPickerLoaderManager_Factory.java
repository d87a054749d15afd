/*
 * Builds AssetPickerLoaderManager instances from a LoaderManager and a Context, each resolved from
 * its provider when get() is called.
 */
package com.lorroza.android.asset.loader;

import android.content.Context;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetPickerLoaderManager_Factory implements Factory<AssetPickerLoaderManager> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<Context> contextProvider;

  public AssetPickerLoaderManager_Factory(Provider<LoaderManager> loaderManagerProvider,
      Provider<Context> contextProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetPickerLoaderManager get() {
    // A new manager is constructed on every call, and the LoaderManager and Context are whatever
    // the providers return at that moment, so their lifetime follows the providers' scope.
    return newInstance(loaderManagerProvider.get(), contextProvider.get());
  }

  public static AssetPickerLoaderManager_Factory create(
      Provider<LoaderManager> loaderManagerProvider, Provider<Context> contextProvider) {
    return new AssetPickerLoaderManager_Factory(loaderManagerProvider, contextProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no providers.
   */
  public static AssetPickerLoaderManager newInstance(LoaderManager loaderManager, Context context) {
    return new AssetPickerLoaderManager(loaderManager, context);
  }
}
