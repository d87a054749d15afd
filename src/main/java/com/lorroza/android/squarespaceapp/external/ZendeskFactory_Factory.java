/*
 * Builds the target factory type from five dependencies: an Android Context, ApplicationInfo,
 * DeviceInfo, UserStore and AuthStore. create() stores a Provider for each. Every get() resolves
 * them in that fixed order and passes the values to newInstance, which calls the target
 * constructor in the same order. Nothing is cached here, so each get() yields a new object.
 */
package com.lorroza.android.squarespaceapp.external;

import android.content.Context;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskFactory_Factory implements Factory<ZendeskFactory> {
  /**
   * The Context is passed through as supplied; this class does not choose which kind of Context it
   * is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ZendeskFactory_Factory(final Provider<Context> contextProvider, final Provider<ApplicationInfo> applicationInfoProvider, final Provider<DeviceInfo> deviceInfoProvider, final Provider<UserStore> userStoreProvider, final Provider<AuthStore> authStoreProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ZendeskFactory get() {
    return newInstance(contextProvider.get(), applicationInfoProvider.get(), deviceInfoProvider.get(), userStoreProvider.get(), authStoreProvider.get());
  }

  public static ZendeskFactory_Factory create(final Provider<Context> contextProvider, final Provider<ApplicationInfo> applicationInfoProvider, final Provider<DeviceInfo> deviceInfoProvider, final Provider<UserStore> userStoreProvider, final Provider<AuthStore> authStoreProvider) {
    return new ZendeskFactory_Factory(contextProvider, applicationInfoProvider, deviceInfoProvider, userStoreProvider, authStoreProvider);
  }

  /**
   * Each parameter has a distinct type, so if this order stops matching the target constructor,
   * compilation fails instead of values being passed to the wrong parameters.
   */
  public static ZendeskFactory newInstance(final Context context,
      final ApplicationInfo applicationInfo, final DeviceInfo deviceInfo,
      final UserStore userStore, final AuthStore authStore) {
    return new ZendeskFactory(context, applicationInfo, deviceInfo, userStore, authStore);
  }
}
