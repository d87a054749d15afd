/*
 * Supplies CommerceTabRouter instances, which need no dependencies: every get() builds a new one.
 * create() always returns one shared factory, held in a lazily initialised holder class.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import dagger.internal.Factory;

public final class CommerceTabRouter_Factory implements Factory<CommerceTabRouter> {
  @Override
  public CommerceTabRouter get() {
    return newInstance();
  }

  public static CommerceTabRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommerceTabRouter newInstance() {
    return new CommerceTabRouter();
  }

  private static final class InstanceHolder {
    private static final CommerceTabRouter_Factory INSTANCE = new CommerceTabRouter_Factory();
  }
}
