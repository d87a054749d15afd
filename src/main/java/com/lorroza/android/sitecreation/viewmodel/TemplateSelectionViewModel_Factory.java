/*
 * Builds TemplateSelectionViewModel instances from a ClientDepot Provider and an OpEventLogger
 * Provider. get resolves both Providers on every call and forwards the values to newInstance, so
 * this factory caches neither the view model nor its dependencies.
 */
package com.lorroza.android.sitecreation.viewmodel;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplateSelectionViewModel_Factory implements Factory<TemplateSelectionViewModel> {
  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<OpEventLogger> opsLoggerProvider;

  public TemplateSelectionViewModel_Factory(Provider<ClientDepot> clientDepotProvider,
      Provider<OpEventLogger> opsLoggerProvider) {
    this.clientDepotProvider = clientDepotProvider;
    this.opsLoggerProvider = opsLoggerProvider;
  }

  @Override
  public TemplateSelectionViewModel get() {
    // The depot is resolved before the logger. Each call receives whatever instances the two
    // Providers yield at that moment.
    return newInstance(clientDepotProvider.get(), opsLoggerProvider.get());
  }

  public static TemplateSelectionViewModel_Factory create(
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opsLoggerProvider) {
    return new TemplateSelectionViewModel_Factory(clientDepotProvider, opsLoggerProvider);
  }

  public static TemplateSelectionViewModel newInstance(ClientDepot clientDepot,
      OpEventLogger opsLogger) {
    return new TemplateSelectionViewModel(clientDepot, opsLogger);
  }
}
