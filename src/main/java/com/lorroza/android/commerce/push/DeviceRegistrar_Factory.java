/*
 * Builds DeviceRegistrar objects for Dagger by holding one Provider for each constructor argument.
 * create only stores the providers, get resolves all six and passes them to newInstance, and
 * newInstance calls the constructor directly. Arguments keep the constructor's order throughout.
 */
package com.lorroza.android.commerce.push;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.push.DeviceIdTokenHolder;
import com.lorroza.android.pushmessaging.api.DeviceClient;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeviceRegistrar_Factory implements Factory<DeviceRegistrar> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<DeviceClient> deviceClientProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by position: the IO one
   * comes fourth and the UI one fifth. Swapping them would not fail to compile.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider;

  public DeviceRegistrar_Factory(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DeviceClient> deviceClientProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.authStoreProvider = authStoreProvider;
    this.deviceClientProvider = deviceClientProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.deviceIdTokenHolderProvider = deviceIdTokenHolderProvider;
  }

  /**
   * Each call resolves every provider again and constructs a new DeviceRegistrar; this class keeps
   * no instance.
   */
  @Override
  public DeviceRegistrar get() {
    return newInstance(
        preferenceAccessorProvider.get(),
        authStoreProvider.get(),
        deviceClientProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        deviceIdTokenHolderProvider.get());
  }

  /**
   * Nothing is resolved here; providers are read only when get runs.
   */
  public static DeviceRegistrar_Factory create(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DeviceClient> deviceClientProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    return new DeviceRegistrar_Factory(
        preferenceAccessorProvider,
        authStoreProvider,
        deviceClientProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        deviceIdTokenHolderProvider);
  }

  /**
   * Builds an instance from values already resolved, without providers.
   */
  public static DeviceRegistrar newInstance(
      PreferenceAccessor preferenceAccessor,
      AuthStore authStore,
      DeviceClient deviceClient,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      DeviceIdTokenHolder deviceIdTokenHolder) {
    return new DeviceRegistrar(
        preferenceAccessor,
        authStore,
        deviceClient,
        subscribeOnScheduler,
        observeOnScheduler,
        deviceIdTokenHolder);
  }
}
