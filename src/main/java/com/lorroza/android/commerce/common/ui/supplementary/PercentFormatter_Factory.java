/*
 * Builds PercentFormatter objects for Dagger, each wrapping a NumberFormat taken from a provider.
 * get() resolves the provider on every call, so each formatter receives whatever NumberFormat the
 * provider returns at that moment. newInstance skips the provider for callers that already hold a
 * NumberFormat.
 */
package com.lorroza.android.commerce.common.ui.supplementary;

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
    return newInstance(numberFormatProvider.get());
  }

  public static PercentFormatter_Factory create(Provider<NumberFormat> numberFormatProvider) {
    return new PercentFormatter_Factory(numberFormatProvider);
  }

  public static PercentFormatter newInstance(NumberFormat numberFormat) {
    return new PercentFormatter(numberFormat);
  }
}
