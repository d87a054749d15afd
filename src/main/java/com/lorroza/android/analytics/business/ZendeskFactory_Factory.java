/*
 * Dagger Factory for ZendeskFactory that holds five providers: the Application, application info,
 * device info, user store and auth store. The constructor and create only store them; get resolves
 * each one and passes the values in that order to newInstance, which calls the ZendeskFactory
 * constructor.
 */
package com.lorroza.android.analytics.business;

import android.app.Application;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskFactory_Factory implements Factory<ZendeskFactory> {
  /**
   * Supplies the Application, which newInstance passes in as the context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ZendeskFactory_Factory(
      Provider<Application> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ZendeskFactory get() {
    // Each call resolves every provider again and returns a new ZendeskFactory.
    return newInstance(
        contextProvider.get(),
        applicationInfoProvider.get(),
        deviceInfoProvider.get(),
        userStoreProvider.get(),
        authStoreProvider.get());
  }

  public static ZendeskFactory_Factory create(
      Provider<Application> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider) {
    return new ZendeskFactory_Factory(
        contextProvider,
        applicationInfoProvider,
        deviceInfoProvider,
        userStoreProvider,
        authStoreProvider);
  }

  /**
   * Lets a caller that already holds all five values build a ZendeskFactory without going through
   * providers.
   */
  public static ZendeskFactory newInstance(
      Application context,
      ApplicationInfo applicationInfo,
      DeviceInfo deviceInfo,
      UserStore userStore,
      AuthStore authStore) {
    return new ZendeskFactory(
        context, applicationInfo, deviceInfo, userStore, authStore);
  }
}
