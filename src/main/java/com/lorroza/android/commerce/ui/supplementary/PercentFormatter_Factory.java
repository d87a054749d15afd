/*
 * Supplies PercentFormatter instances, each built around the NumberFormat the provider returns
 * when get is called. create only stores that provider, while newInstance builds one formatter
 * from a NumberFormat the caller already holds.
 */
package com.lorroza.android.commerce.ui.supplementary;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

public final class PercentFormatter_Factory implements Factory<PercentFormatter> {
  private final Provider<NumberFormat> numberFormatProvider;

  public PercentFormatter_Factory(Provider<NumberFormat> numberFormatProvider) {
    this.numberFormatProvider = numberFormatProvider;
  }

  @Override
  public PercentFormatter get() {
    // A new formatter is made per call, so formatters share a NumberFormat only if the provider
    // returns the same one.
    return newInstance(numberFormatProvider.get());
  }

  public static PercentFormatter_Factory create(Provider<NumberFormat> numberFormatProvider) {
    return new PercentFormatter_Factory(numberFormatProvider);
  }

  public static PercentFormatter newInstance(NumberFormat numberFormat) {
    return new PercentFormatter(numberFormat);
  }
}
