/*
 * Builds TimeFormatter objects for dependency injection. Each get() call asks the stored provider
 * for a Context and constructs a new TimeFormatter with it, and the static create and newInstance
 * methods build the factory or the object directly.
 */
package com.lorroza.android.analytics.ui.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  private final Provider<Context> contextProvider;

  public TimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static TimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new TimeFormatter_Factory(contextProvider);
  }

  public static TimeFormatter newInstance(Context context) {
    return new TimeFormatter(context);
  }
}
