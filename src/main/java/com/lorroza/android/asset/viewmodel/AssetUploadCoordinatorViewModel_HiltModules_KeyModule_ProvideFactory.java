/*
 * Wraps KeyModule.provide as a Dagger Factory<String> that returns the
 * AssetUploadCoordinatorViewModel key. The factory has no state, so one instance created lazily
 * through a holder class is shared by every caller of create().
 */
package com.lorroza.android.asset.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetUploadCoordinatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetUploadCoordinatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the single instance is built once under the
    // JVM's class-initialisation guarantee.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check throws only if the module method returns null, and the constant it
    // returns never is.
    return Preconditions.checkNotNullFromProvides(AssetUploadCoordinatorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AssetUploadCoordinatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetUploadCoordinatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
