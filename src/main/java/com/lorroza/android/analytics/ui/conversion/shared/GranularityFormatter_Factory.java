/*
 * Supplies GranularityFormatter instances to Dagger from a DateFormatter provider. create stores
 * the provider, and each get() reads a DateFormatter from it and passes it to newInstance, which
 * calls the formatter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.ui.util.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GranularityFormatter_Factory implements Factory<GranularityFormatter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public GranularityFormatter_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public GranularityFormatter get() {
    // Every call returns a new formatter; whether the DateFormatter is shared depends on the
    // provider's scope.
    return newInstance(dateFormatterProvider.get());
  }

  public static GranularityFormatter_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new GranularityFormatter_Factory(dateFormatterProvider);
  }

  public static GranularityFormatter newInstance(DateFormatter dateFormatter) {
    return new GranularityFormatter(dateFormatter);
  }
}
