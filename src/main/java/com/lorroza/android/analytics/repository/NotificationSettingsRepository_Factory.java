/*
 * Produces NotificationSettingsRepository objects for Dagger, with a GeneralDataStore provider as
 * the only dependency. get resolves that provider and passes the store to newInstance, which calls
 * the constructor.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public NotificationSettingsRepository_Factory(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  /**
   * Resolves the store on each call and returns a newly constructed repository, never a remembered
   * one.
   */
  @Override
  public NotificationSettingsRepository get() {
    return newInstance(generalDataStoreProvider.get());
  }

  public static NotificationSettingsRepository_Factory create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new NotificationSettingsRepository_Factory(generalDataStoreProvider);
  }

  public static NotificationSettingsRepository newInstance(GeneralDataStore generalDataStore) {
    return new NotificationSettingsRepository(generalDataStore);
  }
}
