/*
 * Supplies a SiteCreationClient that the module builds from a ClientDepot and an OpEventLogger.
 * The constructor only stores the module and the two providers. get() resolves both providers on
 * each call, depot first, then delegates to the static helper, which null-checks the module's
 * result.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.sitecreation.api.SiteCreationClient;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesSiteCreationClientFactory implements Factory<SiteCreationClient> {
  private final LibModule module;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public LibModule_ProvidesSiteCreationClientFactory(LibModule module,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    this.module = module;
    this.clientDepotProvider = clientDepotProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public SiteCreationClient get() {
    // Because the providers are read per call, the client receives whatever depot and logger the
    // providers return at that moment, not ones captured when the factory was built.
    return providesSiteCreationClient(module, clientDepotProvider.get(), opEventLoggerProvider.get());
  }

  public static LibModule_ProvidesSiteCreationClientFactory create(LibModule module,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    return new LibModule_ProvidesSiteCreationClientFactory(module, clientDepotProvider, opEventLoggerProvider);
  }

  public static SiteCreationClient providesSiteCreationClient(LibModule instance,
      ClientDepot clientDepot, OpEventLogger opEventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteCreationClient(clientDepot, opEventLogger));
  }
}
