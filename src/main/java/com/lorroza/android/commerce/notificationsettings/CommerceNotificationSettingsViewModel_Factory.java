/*
 * Builds CommerceNotificationSettingsViewModel objects from two providers. get() asks the
 * DeviceRegistrar provider first and then the AuthStore provider, and passes both values to
 * newInstance, so each call builds a new view model. create() is a static form of the constructor,
 * and newInstance lets a caller that already holds both dependencies skip the providers.
 */
package com.lorroza.android.commerce.notificationsettings;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.push.DeviceRegistrar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceNotificationSettingsViewModel_Factory implements Factory<CommerceNotificationSettingsViewModel> {
  private final Provider<DeviceRegistrar> deviceRegistrarProvider;

  private final Provider<AuthStore> authStoreProvider;

  public CommerceNotificationSettingsViewModel_Factory(
      Provider<DeviceRegistrar> deviceRegistrarProvider, Provider<AuthStore> authStoreProvider) {
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public CommerceNotificationSettingsViewModel get() {
    // Arguments are evaluated left to right, so if the DeviceRegistrar provider throws, the
    // AuthStore provider is never called.
    return newInstance(deviceRegistrarProvider.get(), authStoreProvider.get());
  }

  public static CommerceNotificationSettingsViewModel_Factory create(
      Provider<DeviceRegistrar> deviceRegistrarProvider, Provider<AuthStore> authStoreProvider) {
    return new CommerceNotificationSettingsViewModel_Factory(deviceRegistrarProvider, authStoreProvider);
  }

  public static CommerceNotificationSettingsViewModel newInstance(
      DeviceRegistrar deviceRegistrar, AuthStore authStore) {
    return new CommerceNotificationSettingsViewModel(deviceRegistrar, authStore);
  }
}
