/*
 * Builds CommerceLogoutHelper objects for Dagger from a stored Deleter provider. Each get() asks
 * the provider for a Deleter and passes it through newInstance to the constructor, so every call
 * yields a new helper.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.db.dao.Deleter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceLogoutHelper_Factory implements Factory<CommerceLogoutHelper> {
  private final Provider<Deleter> deleterProvider;

  public CommerceLogoutHelper_Factory(Provider<Deleter> deleterProvider) {
    this.deleterProvider = deleterProvider;
  }

  @Override
  public CommerceLogoutHelper get() {
    // The Deleter is resolved at call time, not when the factory is created.
    return newInstance(deleterProvider.get());
  }

  public static CommerceLogoutHelper_Factory create(Provider<Deleter> deleterProvider) {
    return new CommerceLogoutHelper_Factory(deleterProvider);
  }

  /**
   * Direct construction path for callers that already hold a Deleter.
   */
  public static CommerceLogoutHelper newInstance(Deleter deleter) {
    return new CommerceLogoutHelper(deleter);
  }
}
