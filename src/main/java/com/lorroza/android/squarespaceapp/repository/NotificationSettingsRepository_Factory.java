/*
 * Creates NotificationSettingsRepository objects backed by GeneralPrefs. Each get() resolves the
 * single preferences provider and passes the result to newInstance.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.GeneralPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  private final Provider<GeneralPrefs> generalPrefsProvider;

  public NotificationSettingsRepository_Factory(Provider<GeneralPrefs> generalPrefsProvider) {
    this.generalPrefsProvider = generalPrefsProvider;
  }

  /**
   * Every call yields a new repository object. It may still share one GeneralPrefs with earlier
   * repositories if the provider returns the same instance.
   */
  @Override
  public NotificationSettingsRepository get() {
    return newInstance(generalPrefsProvider.get());
  }

  public static NotificationSettingsRepository_Factory create(
      Provider<GeneralPrefs> generalPrefsProvider) {
    return new NotificationSettingsRepository_Factory(generalPrefsProvider);
  }

  public static NotificationSettingsRepository newInstance(GeneralPrefs generalPrefs) {
    return new NotificationSettingsRepository(generalPrefs);
  }
}
