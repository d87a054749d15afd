/*
 * Dagger factory for AssetRecordConverter, which needs no dependencies, so one shared factory
 * instance is handed out by create().
 */
package com.lorroza.android.asset.conversion;

import dagger.internal.Factory;

public final class AssetRecordConverter_Factory implements Factory<AssetRecordConverter> {
  @Override
  public AssetRecordConverter get() {
    // Each call returns a fresh converter; sharing applies to the factory, not to the converters.
    return newInstance();
  }

  public static AssetRecordConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetRecordConverter newInstance() {
    return new AssetRecordConverter();
  }

  /**
   * The factory is created lazily, on first access to this holder, and exactly once by
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final AssetRecordConverter_Factory INSTANCE = new AssetRecordConverter_Factory();
  }
}
