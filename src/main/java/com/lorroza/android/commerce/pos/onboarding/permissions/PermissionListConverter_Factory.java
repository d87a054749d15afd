/*
 * Supplies PermissionListConverter without dependencies. create always returns the same factory,
 * but every get or newInstance call constructs a new converter.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions;

import dagger.internal.Factory;

public final class PermissionListConverter_Factory implements Factory<PermissionListConverter> {
  @Override
  public PermissionListConverter get() {
    return newInstance();
  }

  public static PermissionListConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionListConverter newInstance() {
    return new PermissionListConverter();
  }

  /**
   * Lazily created on the first create call, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final PermissionListConverter_Factory INSTANCE = new PermissionListConverter_Factory();
  }
}
