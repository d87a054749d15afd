/*
 * Dagger factory that builds a PercentFormatter around a NumberFormat. The static create method
 * wraps a NumberFormat provider. Each get call asks that provider for a format and passes it to
 * newInstance, so every call returns a new formatter.
 */
package com.lorroza.android.inventory.ui.supplementary;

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
