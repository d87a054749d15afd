/*
 * Produces DateTimeFormatter objects, each wrapping a CurrentLocaleProvider. create() captures the
 * provider of that dependency, and get() resolves it for every new formatter.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is the DateTimeFormatter in this package, not java.time.format.DateTimeFormatter, because
 * no import brings the latter in.
 */
public final class DateTimeFormatter_Factory implements Factory<DateTimeFormatter> {
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public DateTimeFormatter_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return new DateTimeFormatter(currentLocaleProvider.get());
  }

  public static DateTimeFormatter_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new DateTimeFormatter_Factory(currentLocaleProvider);
  }

  public static DateTimeFormatter newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new DateTimeFormatter(currentLocaleProvider);
  }
}
