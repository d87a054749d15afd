/*
 * Supplies NameFormatter instances built from Android Resources: get asks the Resources provider
 * for a value on each call and hands it to newInstance, which only calls the constructor.
 */
package com.lorroza.android.payments.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameFormatter_Factory implements Factory<NameFormatter> {
  private final Provider<Resources> resourcesProvider;

  public NameFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NameFormatter get() {
    return newInstance(resourcesProvider.get());
  }

  public static NameFormatter_Factory create(Provider<Resources> resourcesProvider) {
    return new NameFormatter_Factory(resourcesProvider);
  }

  public static NameFormatter newInstance(Resources resources) {
    return new NameFormatter(resources);
  }
}
