/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. get() and the static provide() both
 * return the AssetRecordsViewModel key string after a not-null check. One stateless factory
 * instance is shared through a holder class.
 */
package com.lorroza.android.asset.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetRecordsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetRecordsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the shared instance is created once and
    // needs no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which cannot happen here
    // because it returns a constant.
    return Preconditions.checkNotNullFromProvides(AssetRecordsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AssetRecordsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetRecordsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
