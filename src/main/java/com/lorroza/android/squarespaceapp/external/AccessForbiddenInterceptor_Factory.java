/*
 * Supplies AccessForbiddenInterceptor objects to the dependency graph, and each get() builds a new
 * interceptor.
 */
package com.lorroza.android.squarespaceapp.external;

import dagger.internal.Factory;

public final class AccessForbiddenInterceptor_Factory implements Factory<AccessForbiddenInterceptor> {
  @Override
  public AccessForbiddenInterceptor get() {
    return newInstance();
  }

  public static AccessForbiddenInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessForbiddenInterceptor newInstance() {
    return new AccessForbiddenInterceptor();
  }

  /**
   * Loaded only on the first create() call, so the single shared factory is made lazily and once.
   */
  private static final class InstanceHolder {
    private static final AccessForbiddenInterceptor_Factory INSTANCE = new AccessForbiddenInterceptor_Factory();
  }
}
