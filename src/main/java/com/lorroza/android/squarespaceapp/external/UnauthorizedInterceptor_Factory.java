/*
 * Supplies UnauthorizedInterceptor objects; with no dependencies, create() hands out one shared
 * factory and each get() builds a new interceptor.
 */
package com.lorroza.android.squarespaceapp.external;

import dagger.internal.Factory;

public final class UnauthorizedInterceptor_Factory implements Factory<UnauthorizedInterceptor> {
  @Override
  public UnauthorizedInterceptor get() {
    return newInstance();
  }

  public static UnauthorizedInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnauthorizedInterceptor newInstance() {
    return new UnauthorizedInterceptor();
  }

  /**
   * Loaded on the first create() call, so the shared factory is made once.
   */
  private static final class InstanceHolder {
    private static final UnauthorizedInterceptor_Factory INSTANCE = new UnauthorizedInterceptor_Factory();
  }
}
