/*
 * Creates I18nEnabledProvider objects, which take no arguments; get() makes a new one each time,
 * and create() hands out a single shared factory from a holder class initialized on first use.
 */
package com.lorroza.android.squarespaceapp.util;

import dagger.internal.Factory;

public final class I18nEnabledProvider_Factory implements Factory<I18nEnabledProvider> {
  @Override
  public I18nEnabledProvider get() {
    return newInstance();
  }

  public static I18nEnabledProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I18nEnabledProvider newInstance() {
    return new I18nEnabledProvider();
  }

  private static final class InstanceHolder {
    private static final I18nEnabledProvider_Factory INSTANCE = new I18nEnabledProvider_Factory();
  }
}
