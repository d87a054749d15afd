/*
 * Supplies I18nEnabledProvider objects, which need no dependencies.
 */
package com.lorroza.android.localization;

import dagger.internal.Factory;

public final class I18nEnabledProvider_Factory implements Factory<I18nEnabledProvider> {
  @Override
  public I18nEnabledProvider get() {
    return newInstance();
  }

  public static I18nEnabledProvider_Factory create() {
    // create() returns one shared factory, built lazily when InstanceHolder first loads, while
    // get() still makes a new I18nEnabledProvider on each call.
    return InstanceHolder.INSTANCE;
  }

  public static I18nEnabledProvider newInstance() {
    return new I18nEnabledProvider();
  }

  private static final class InstanceHolder {
    private static final I18nEnabledProvider_Factory INSTANCE = new I18nEnabledProvider_Factory();
  }
}
