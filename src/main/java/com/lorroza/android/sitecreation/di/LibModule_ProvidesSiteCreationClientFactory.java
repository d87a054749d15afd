/*
 * Turns LibModule.providesSiteCreationClient into a Provider: get() resolves the client depot and
 * event logger providers, then the static helper calls the module method and rejects a null
 * result. In DaggerLibComponent this factory is wrapped in DoubleCheck, so the module method runs
 * once per component there.
 */
package com.lorroza.android.sitecreation.di;

import com.lorroza.android.sitecreation.api.SiteCreationClient;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // The depot is resolved before the logger, and each is looked up fresh on every call to this
    // method.
    return providesSiteCreationClient(module, clientDepotProvider.get(), opEventLoggerProvider.get());
  }

  public static LibModule_ProvidesSiteCreationClientFactory create(LibModule module,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    return new LibModule_ProvidesSiteCreationClientFactory(module, clientDepotProvider, opEventLoggerProvider);
  }

  public static SiteCreationClient providesSiteCreationClient(LibModule instance,
      ClientDepot clientDepot, OpEventLogger opEventLogger) {
    // The module method must not return null; checkNotNullFromProvides throws a
    // NullPointerException naming the provides method if it does.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteCreationClient(clientDepot, opEventLogger));
  }
}
