/*
 * Supplies PosPermissionsStateHolder objects from a single PosPreferences provider. Each get()
 * fetches a PosPreferences from the provider and hands it to newInstance, which calls the
 * constructor, so every call yields a new holder. create() only wraps the constructor, and
 * newInstance builds a holder from a PosPreferences the caller already has.
 */
package com.lorroza.android.commerce.permission;

import com.lorroza.android.commerce.pos.onboarding.PosPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPermissionsStateHolder_Factory implements Factory<PosPermissionsStateHolder> {
  private final Provider<PosPreferences> posPreferencesProvider;

  public PosPermissionsStateHolder_Factory(Provider<PosPreferences> posPreferencesProvider) {
    this.posPreferencesProvider = posPreferencesProvider;
  }

  @Override
  public PosPermissionsStateHolder get() {
    return newInstance(posPreferencesProvider.get());
  }

  public static PosPermissionsStateHolder_Factory create(
      Provider<PosPreferences> posPreferencesProvider) {
    return new PosPermissionsStateHolder_Factory(posPreferencesProvider);
  }

  public static PosPermissionsStateHolder newInstance(PosPreferences posPreferences) {
    return new PosPermissionsStateHolder(posPreferences);
  }
}
