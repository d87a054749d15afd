/*
 * Produces SetUpPosRepository objects from GeneralPrefs. get() resolves the one stored provider
 * and delegates to newInstance, which calls the repository constructor.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.GeneralPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUpPosRepository_Factory implements Factory<SetUpPosRepository> {
  private final Provider<GeneralPrefs> generalPrefsProvider;

  public SetUpPosRepository_Factory(Provider<GeneralPrefs> generalPrefsProvider) {
    this.generalPrefsProvider = generalPrefsProvider;
  }

  /**
   * Resolves the preferences provider again on each call, so each call yields a separate
   * repository object.
   */
  @Override
  public SetUpPosRepository get() {
    return newInstance(generalPrefsProvider.get());
  }

  public static SetUpPosRepository_Factory create(Provider<GeneralPrefs> generalPrefsProvider) {
    return new SetUpPosRepository_Factory(generalPrefsProvider);
  }

  public static SetUpPosRepository newInstance(GeneralPrefs generalPrefs) {
    return new SetUpPosRepository(generalPrefs);
  }
}
