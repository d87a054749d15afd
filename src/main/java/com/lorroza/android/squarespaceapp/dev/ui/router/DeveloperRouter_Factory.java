/*
 * Supplies DeveloperRouter objects, which have no dependencies. create returns one lazily created
 * shared factory, and each get call constructs a new router.
 */
package com.lorroza.android.squarespaceapp.dev.ui.router;

import dagger.internal.Factory;

public final class DeveloperRouter_Factory implements Factory<DeveloperRouter> {
  @Override
  public DeveloperRouter get() {
    return newInstance();
  }

  public static DeveloperRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeveloperRouter newInstance() {
    return new DeveloperRouter();
  }

  private static final class InstanceHolder {
    private static final DeveloperRouter_Factory INSTANCE = new DeveloperRouter_Factory();
  }
}
