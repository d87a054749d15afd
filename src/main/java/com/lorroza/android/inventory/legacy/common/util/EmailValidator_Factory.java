/*
 * Creates EmailValidator objects with no dependencies; create() shares one factory, while each
 * get() builds a fresh validator.
 */
package com.lorroza.android.inventory.legacy.common.util;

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
   * Initialized lazily on the first create() call, exactly once, under JVM class-initialization
   * rules.
   */
  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}
