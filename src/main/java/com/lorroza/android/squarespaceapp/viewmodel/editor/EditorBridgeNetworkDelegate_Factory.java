/*
 * Builds EditorBridgeNetworkDelegate instances for Dagger from four providers: a dynamic client,
 * an auth store, a scheduler provider and an event logger. The constructor and create only store
 * the providers without resolving them. Each get() call then pulls one value from every provider,
 * in constructor-parameter order, and hands them to newInstance, which calls the delegate's
 * constructor directly.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import com.lorroza.android.api.dynamic.DynamicClient;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorBridgeNetworkDelegate_Factory implements Factory<EditorBridgeNetworkDelegate> {
  private final Provider<DynamicClient> dynamicClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  public EditorBridgeNetworkDelegate_Factory(Provider<DynamicClient> dynamicClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    this.dynamicClientProvider = dynamicClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public EditorBridgeNetworkDelegate get() {
    // Calls get() on every provider each time, so whether the delegate shares its dependencies
    // with other objects depends on how those providers are scoped. This factory caches nothing
    // and returns a new delegate per call.
    return newInstance(dynamicClientProvider.get(), authStoreProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  public static EditorBridgeNetworkDelegate_Factory create(Provider<DynamicClient> dynamicClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    return new EditorBridgeNetworkDelegate_Factory(dynamicClientProvider, authStoreProvider, schedulerProvider, eventLoggerProvider);
  }

  public static EditorBridgeNetworkDelegate newInstance(DynamicClient dynamicClient,
      AuthStore authStore, SchedulerProvider schedulerProvider, LegacyEventLogger eventLogger) {
    return new EditorBridgeNetworkDelegate(dynamicClient, authStore, schedulerProvider, eventLogger);
  }
}
