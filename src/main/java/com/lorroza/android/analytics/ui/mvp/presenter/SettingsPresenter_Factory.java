/*
 * Creates SettingsPresenter objects for Dagger from four providers covering the user store,
 * router, general data store and settings relay. The providers are captured once in the
 * constructor, and each get() resolves all four and builds a new presenter through newInstance. A
 * change to the presenter's constructor has to be mirrored in both newInstance and get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  public SettingsPresenter_Factory(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<GeneralDataStore> generalDataStoreProvider, Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.settingsRepositoryRelayProvider = settingsRepositoryRelayProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are queried in argument order (UserStore, Router, GeneralDataStore, then
    // SettingsRepositoryRelay); if any one fails, no presenter is built.
    return newInstance(userStoreProvider.get(), routerProvider.get(), generalDataStoreProvider.get(), settingsRepositoryRelayProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<GeneralDataStore> generalDataStoreProvider, Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {
    return new SettingsPresenter_Factory(userStoreProvider, routerProvider, generalDataStoreProvider, settingsRepositoryRelayProvider);
  }

  /**
   * Static builder for callers that already hold the four dependencies and want no provider
   * lookups.
   */
  public static SettingsPresenter newInstance(UserStore userStore, Router router, GeneralDataStore generalDataStore, SettingsRepositoryRelay settingsRepositoryRelay) {
    return new SettingsPresenter(userStore, router, generalDataStore, settingsRepositoryRelay);
  }
}
