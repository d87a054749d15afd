/*
 * Builds EventItemSettingsViewModel objects for Dagger from four providers: form configuration,
 * events, scheduling and auth storage. get() resolves all four on each call and forwards them to
 * newInstance, which calls the constructor directly. create is the static equivalent of the
 * constructor. Argument order must stay aligned with the view model's constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventItemSettingsViewModel_Factory implements Factory<EventItemSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Provider of the commons rx SchedulerProvider, the same scheduler type used by the commerce
   * factories.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public EventItemSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public EventItemSettingsViewModel get() {
    // Each call asks the four providers in order and returns a new view model. A provider that
    // throws stops the build before construction.
    return newInstance(formConfigurationFactoryProvider.get(), eventRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get());
  }

  public static EventItemSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new EventItemSettingsViewModel_Factory(formConfigurationFactoryProvider, eventRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  /**
   * Direct constructor call with resolved dependencies, and the path get() takes.
   */
  public static EventItemSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, EventRepository eventRepository,
      SchedulerProvider schedulerProvider, AuthStore authStore) {
    return new EventItemSettingsViewModel(formConfigurationFactory, eventRepository, schedulerProvider, authStore);
  }
}
