/*
 * Assembles the ExternalAccountsLinker from four collaborators: a SchedulerProvider, the
 * ClientDepot, an AuthStore and an OpEventLogger. get() resolves the four providers in that order
 * and passes the results by position to ExternalModule.providesExternalAccountsLinker; a null
 * return makes checkNotNullFromProvides throw. The static create method wires the constructor, and
 * the static providesExternalAccountsLinker repeats the delegation for callers that hold resolved
 * values.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesExternalAccountsLinkerFactory
    implements Factory<ExternalAccountsLinker> {
  private final ExternalModule module;

  /**
   * This field is a Provider of SchedulerProvider, so schedulerProvider.get() yields the
   * SchedulerProvider object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public ExternalModule_ProvidesExternalAccountsLinkerFactory(
      ExternalModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.authStoreProvider = authStoreProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public ExternalAccountsLinker get() {
    // If any provider throws, for example while producing the ClientDepot, the module method is
    // never reached and the exception propagates from this call.
    return Preconditions.checkNotNullFromProvides(
        module.providesExternalAccountsLinker(
            schedulerProvider.get(),
            clientDepotProvider.get(),
            authStoreProvider.get(),
            opEventLoggerProvider.get()));
  }

  public static ExternalModule_ProvidesExternalAccountsLinkerFactory create(
      ExternalModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new ExternalModule_ProvidesExternalAccountsLinkerFactory(
        module, schedulerProvider, clientDepotProvider, authStoreProvider, opEventLoggerProvider);
  }

  /**
   * Here the schedulerProvider parameter is an already resolved SchedulerProvider, not a javax
   * Provider like the field of the same name.
   */
  public static ExternalAccountsLinker providesExternalAccountsLinker(
      ExternalModule instance,
      SchedulerProvider schedulerProvider,
      ClientDepot clientDepot,
      AuthStore authStore,
      OpEventLogger opEventLogger) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesExternalAccountsLinker(
            schedulerProvider, clientDepot, authStore, opEventLogger));
  }
}
