/*
 * Provides MailingListEntityConverter instances for Dagger. create returns one shared factory, and
 * each get builds a new converter that has no dependencies.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import dagger.internal.Factory;

public final class MailingListEntityConverter_Factory implements Factory<MailingListEntityConverter> {
  @Override
  public MailingListEntityConverter get() {
    return newInstance();
  }

  public static MailingListEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailingListEntityConverter newInstance() {
    return new MailingListEntityConverter();
  }

  /**
   * The JVM initializes this holder on the first call to create, which gives a lazy, thread-safe
   * single instance.
   */
  private static final class InstanceHolder {
    private static final MailingListEntityConverter_Factory INSTANCE = new MailingListEntityConverter_Factory();
  }
}
