/*
 * Builds SiteCreationScreenHelper.Dependencies from a ClientDepot, an OpEventLogger and a
 * SchedulerProvider, using the module's providesSiteCreationDependencies. The providers are stored
 * at construction and only queried inside get(), in left-to-right argument order, so creating the
 * factory resolves nothing. The static method can also be used directly with ready values, and it
 * applies the same null check.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesSiteCreationDependenciesFactory implements Factory<SiteCreationScreenHelper.Dependencies> {
  private final LibModule module;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  // Despite its name, this holds a provider of SchedulerProvider, not a SchedulerProvider itself;
  // schedulerProvider.get() is what yields the SchedulerProvider instance passed to the module.
  private final Provider<SchedulerProvider> schedulerProvider;

  public LibModule_ProvidesSiteCreationDependenciesFactory(LibModule module,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.clientDepotProvider = clientDepotProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SiteCreationScreenHelper.Dependencies get() {
    return providesSiteCreationDependencies(module, clientDepotProvider.get(), opEventLoggerProvider.get(), schedulerProvider.get());
  }

  public static LibModule_ProvidesSiteCreationDependenciesFactory create(LibModule module,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LibModule_ProvidesSiteCreationDependenciesFactory(module, clientDepotProvider, opEventLoggerProvider, schedulerProvider);
  }

  public static SiteCreationScreenHelper.Dependencies providesSiteCreationDependencies(
      LibModule instance, ClientDepot clientDepot, OpEventLogger opEventLogger,
      SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException if the module returns null, so the screen helper receives a
    // non-null bundle from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteCreationDependencies(clientDepot, opEventLogger, schedulerProvider));
  }
}
