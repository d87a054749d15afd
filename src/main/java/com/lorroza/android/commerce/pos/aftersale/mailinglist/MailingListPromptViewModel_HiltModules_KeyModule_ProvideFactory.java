/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, so the view model's key can join
 * Hilt's key set. create() returns one shared instance, and provide() checks that the module's
 * result is non-null before returning it.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailingListPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MailingListPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MailingListPromptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only when create() first reads INSTANCE. The JVM's class
   * initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MailingListPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailingListPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
