/*
 * Supplies ExternalAccountsLinker objects to Dagger by calling PosActivityModule's
 * providesExternalAccountLinker with a SchedulerProvider, a ClientDepot, an AuthStore and an
 * OpEventLogger. create() stores the module and the four Providers; get() resolves the Providers
 * on each call and routes them through the static helper, which null-checks what the module
 * returns.
 */
package com.lorroza.android.commerce.pos.di;

import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosActivityModule_ProvidesExternalAccountLinkerFactory implements Factory<ExternalAccountsLinker> {
  /**
   * Held directly rather than behind a Provider, since the linker comes from an instance method on
   * it.
   */
  private final PosActivityModule module;

  /**
   * Holds a Provider of SchedulerProvider; its get() returns the SchedulerProvider passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public PosActivityModule_ProvidesExternalAccountLinkerFactory(PosActivityModule module,
      Provider<SchedulerProvider> schedulerProvider, Provider<ClientDepot> clientDepotProvider,
      Provider<AuthStore> authStoreProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.authStoreProvider = authStoreProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public ExternalAccountsLinker get() {
    // Resolves the four dependencies left to right in the helper's parameter order on every call.
    return providesExternalAccountLinker(module, schedulerProvider.get(), clientDepotProvider.get(), authStoreProvider.get(), opEventLoggerProvider.get());
  }

  public static PosActivityModule_ProvidesExternalAccountLinkerFactory create(
      PosActivityModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<ClientDepot> clientDepotProvider, Provider<AuthStore> authStoreProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new PosActivityModule_ProvidesExternalAccountLinkerFactory(module, schedulerProvider, clientDepotProvider, authStoreProvider, opEventLoggerProvider);
  }

  public static ExternalAccountsLinker providesExternalAccountLinker(PosActivityModule instance,
      SchedulerProvider schedulerProvider, ClientDepot clientDepot, AuthStore authStore,
      OpEventLogger opEventLogger) {
    // A null linker from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesExternalAccountLinker(schedulerProvider, clientDepot, authStore, opEventLogger));
  }
}
