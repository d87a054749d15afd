/*
 * Dagger factory for PushSettingsRepository, which takes no dependencies. get and newInstance each
 * construct a new repository, while create always returns a single shared factory.
 */
package com.lorroza.android.analytics.repository;

import dagger.internal.Factory;

public final class PushSettingsRepository_Factory implements Factory<PushSettingsRepository> {
  @Override
  public PushSettingsRepository get() {
    return newInstance();
  }

  public static PushSettingsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushSettingsRepository newInstance() {
    return new PushSettingsRepository();
  }

  /**
   * Holder class delays creating the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PushSettingsRepository_Factory INSTANCE = new PushSettingsRepository_Factory();
  }
}
