/*
 * Supplies MailingListSettingsConverter objects through a single shared factory, because the
 * converter takes no dependencies; each get() still builds a new converter.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import dagger.internal.Factory;

public final class MailingListSettingsConverter_Factory implements Factory<MailingListSettingsConverter> {
  @Override
  public MailingListSettingsConverter get() {
    return newInstance();
  }

  public static MailingListSettingsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailingListSettingsConverter newInstance() {
    return new MailingListSettingsConverter();
  }

  /**
   * The nested holder class is only initialised on the first create() call, and the JVM runs that
   * initialisation once even across threads.
   */
  private static final class InstanceHolder {
    private static final MailingListSettingsConverter_Factory INSTANCE = new MailingListSettingsConverter_Factory();
  }
}
