/*
 * Exposes the KeyModule's class-name string as a shared Factory<String>. It rejects a null result
 * from the module method.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MailingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null. Otherwise the constant class-name string is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(MailingListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MailingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
