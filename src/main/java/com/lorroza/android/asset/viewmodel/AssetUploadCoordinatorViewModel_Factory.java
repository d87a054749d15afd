/*
 * Creates AssetUploadCoordinatorViewModel instances for Dagger. The view model takes no
 * dependencies, so the factory holds no providers and one shared factory instance serves every
 * caller.
 */
package com.lorroza.android.asset.viewmodel;

import dagger.internal.Factory;

public final class AssetUploadCoordinatorViewModel_Factory implements Factory<AssetUploadCoordinatorViewModel> {
  @Override
  public AssetUploadCoordinatorViewModel get() {
    // Returns a new view model on every call, even though the factory itself is shared.
    return newInstance();
  }

  public static AssetUploadCoordinatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetUploadCoordinatorViewModel newInstance() {
    return new AssetUploadCoordinatorViewModel();
  }

  private static final class InstanceHolder {
    private static final AssetUploadCoordinatorViewModel_Factory INSTANCE = new AssetUploadCoordinatorViewModel_Factory();
  }
}
