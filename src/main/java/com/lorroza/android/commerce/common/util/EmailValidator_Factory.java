/*
 * Supplies EmailValidator objects for Dagger. With no dependencies, create hands out one shared
 * factory, while each get() still builds a new validator.
 */
package com.lorroza.android.commerce.common.util;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    return newInstance();
  }

  public static EmailValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }

  /**
   * The shared factory is created when create first reads this holder's field.
   */
  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}
