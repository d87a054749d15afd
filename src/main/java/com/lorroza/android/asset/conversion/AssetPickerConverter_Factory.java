/*
 * Dagger factory for AssetPickerConverter, which takes no dependencies, so a single shared factory
 * instance serves every caller.
 */
package com.lorroza.android.asset.conversion;

import dagger.internal.Factory;

public final class AssetPickerConverter_Factory implements Factory<AssetPickerConverter> {
  @Override
  public AssetPickerConverter get() {
    // A new converter is built on every call; only the factory itself is shared.
    return newInstance();
  }

  public static AssetPickerConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetPickerConverter newInstance() {
    return new AssetPickerConverter();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final AssetPickerConverter_Factory INSTANCE = new AssetPickerConverter_Factory();
  }
}
