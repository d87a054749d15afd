/*
 * Produces ZendeskFactory objects for Dagger from providers of an Android Context, application
 * info, device info and the auth store. create() and the constructor only keep the providers.
 * get() resolves all four and hands them to newInstance, which calls the ZendeskFactory
 * constructor, so each get() returns a new object.
 */
package com.lorroza.android.commerce.business;

import android.content.Context;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskFactory_Factory implements Factory<ZendeskFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ZendeskFactory_Factory(Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AuthStore> authStoreProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ZendeskFactory get() {
    // Values are resolved in constructor order: context, application info, device info, then auth
    // store. Each provider is read afresh on every call.
    return newInstance(contextProvider.get(), applicationInfoProvider.get(),
        deviceInfoProvider.get(), authStoreProvider.get());
  }

  public static ZendeskFactory_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AuthStore> authStoreProvider) {
    return new ZendeskFactory_Factory(contextProvider, applicationInfoProvider, deviceInfoProvider, authStoreProvider);
  }

  /**
   * Static path for callers that already have all four dependencies.
   */
  public static ZendeskFactory newInstance(Context context, ApplicationInfo applicationInfo,
      DeviceInfo deviceInfo, AuthStore authStore) {
    return new ZendeskFactory(context, applicationInfo, deviceInfo, authStore);
  }
}
