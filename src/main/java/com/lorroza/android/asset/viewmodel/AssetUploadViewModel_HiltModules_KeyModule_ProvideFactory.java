/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. get() and the static provide() both
 * return the AssetUploadViewModel key string after a not-null check. One stateless instance is
 * shared through a holder class.
 */
package com.lorroza.android.asset.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the shared instance is created once
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, which the constant returned by the module
    // method never produces.
    return Preconditions.checkNotNullFromProvides(AssetUploadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AssetUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
