/*
 * Supplies AuthorizationManager objects to Dagger; get() delegates to newInstance(), which takes
 * no dependencies and constructs a new object on each call.
 */
package com.lorroza.android.commerce.pos.checkout;

import dagger.internal.Factory;

public final class AuthorizationManager_Factory implements Factory<AuthorizationManager> {
  @Override
  public AuthorizationManager get() {
    return newInstance();
  }

  public static AuthorizationManager_Factory create() {
    // Hands out the single shared factory, created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationManager newInstance() {
    return new AuthorizationManager();
  }

  private static final class InstanceHolder {
    private static final AuthorizationManager_Factory INSTANCE = new AuthorizationManager_Factory();
  }
}
