/*
 * Provides a String from ReleaseExternalModule to Dagger through one shared factory instance, and
 * get and the static method make the same module call.
 */
package com.lorroza.android.asset.di;

import dagger.internal.Factory;

public final class ReleaseExternalModule_ProvidesAssetDropMockUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAssetDropMockUrl();
  }

  public static ReleaseExternalModule_ProvidesAssetDropMockUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesAssetDropMockUrl() {
    // Unlike the dispatcher factories, no null check wraps this result.
    return ReleaseExternalModule.INSTANCE.providesAssetDropMockUrl();
  }

  private static final class InstanceHolder {
    private static final ReleaseExternalModule_ProvidesAssetDropMockUrlFactory INSTANCE = new ReleaseExternalModule_ProvidesAssetDropMockUrlFactory();
  }
}
