/*
 * Returns a new PreviewRouter from each get(), since the type has no dependencies. create() reuses
 * one factory, created lazily when the holder class is first loaded.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import dagger.internal.Factory;

public final class PreviewRouter_Factory implements Factory<PreviewRouter> {
  @Override
  public PreviewRouter get() {
    return newInstance();
  }

  public static PreviewRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreviewRouter newInstance() {
    return new PreviewRouter();
  }

  private static final class InstanceHolder {
    private static final PreviewRouter_Factory INSTANCE = new PreviewRouter_Factory();
  }
}
