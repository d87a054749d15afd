/*
 * Builds FirebaseTokenRepository objects from four injected dependencies: an auth store, the app
 * client, a device token holder and application info. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. get() pulls one value from each provider
 * and hands them to newInstance, which is the only place the repository constructor is called.
 * Callers that already hold concrete objects can call newInstance directly and skip the providers.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.push.DeviceIdTokenHolder;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenRepository_Factory implements Factory<FirebaseTokenRepository> {
  /**
   * Kept as an unresolved provider so that each dependency is fetched when get() runs, not when
   * this factory is built.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SquarespaceAppClient> squarespaceAppClientProvider;

  private final Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public FirebaseTokenRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.authStoreProvider = authStoreProvider;
    this.squarespaceAppClientProvider = squarespaceAppClientProvider;
    this.deviceIdTokenHolderProvider = deviceIdTokenHolderProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Each call resolves all four providers left to right in constructor order and returns a new
   * repository. Whether the dependencies are shared between calls depends only on the providers
   * passed in.
   */
  @Override
  public FirebaseTokenRepository get() {
    return newInstance(authStoreProvider.get(), squarespaceAppClientProvider.get(), deviceIdTokenHolderProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers are stored as given, with no checks.
   */
  public static FirebaseTokenRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new FirebaseTokenRepository_Factory(authStoreProvider, squarespaceAppClientProvider, deviceIdTokenHolderProvider, applicationInfoProvider);
  }

  public static FirebaseTokenRepository newInstance(AuthStore authStore,
      SquarespaceAppClient squarespaceAppClient, DeviceIdTokenHolder deviceIdTokenHolder,
      ApplicationInfo applicationInfo) {
    return new FirebaseTokenRepository(authStore, squarespaceAppClient, deviceIdTokenHolder, applicationInfo);
  }
}
