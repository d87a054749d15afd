/*
 * Hands the PageListViewModel key string to Dagger through one shared factory instance. Both get()
 * and the static provide() return KeyModule.provide() after a not-null check.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PageListViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating INSTANCE until create() first reads it, and the JVM's class
  // initialisation makes that happen once.
  private static final class InstanceHolder {
    private static final PageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
