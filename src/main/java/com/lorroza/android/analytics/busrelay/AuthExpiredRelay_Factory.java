/*
 * Supplies AuthExpiredRelay objects to Dagger. create() always returns the one factory held in a
 * lazily loaded holder class, yet every get() builds a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class AuthExpiredRelay_Factory implements Factory<AuthExpiredRelay> {
  @Override
  public AuthExpiredRelay get() {
    return newInstance();
  }

  public static AuthExpiredRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthExpiredRelay newInstance() {
    return new AuthExpiredRelay();
  }

  private static final class InstanceHolder {
    private static final AuthExpiredRelay_Factory INSTANCE = new AuthExpiredRelay_Factory();
  }
}
