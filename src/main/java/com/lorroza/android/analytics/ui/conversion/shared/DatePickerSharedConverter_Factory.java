/*
 * Supplies DatePickerSharedConverter objects, which need no dependencies. create always returns
 * the one factory held in InstanceHolder, built on first access, while each get() or newInstance
 * call builds a new converter.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import dagger.internal.Factory;

public final class DatePickerSharedConverter_Factory
    implements Factory<DatePickerSharedConverter> {
  @Override
  public DatePickerSharedConverter get() {
    return newInstance();
  }

  public static DatePickerSharedConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatePickerSharedConverter newInstance() {
    return new DatePickerSharedConverter();
  }

  private static final class InstanceHolder {
    private static final DatePickerSharedConverter_Factory INSTANCE =
        new DatePickerSharedConverter_Factory();
  }
}
