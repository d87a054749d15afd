/*
 * Builds EventListViewModel objects for Dagger from five providers: events, site configuration,
 * event-list conversion, scheduling and logging. get() resolves each provider per call and hands
 * the results to newInstance, which calls the constructor directly. create builds the factory from
 * the same providers. Parameter order must match the view model's constructor in all three entry
 * points.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.conversion.EventListConverter;
import com.lorroza.android.squarespaceapp.repository.EventRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_Factory implements Factory<EventListViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<EventListConverter> eventListConverterProvider;

  /**
   * Unlike the other factories here, this SchedulerProvider comes from the
   * squarespaceapp.schedulers package, not commons.rx.scheduler. Binding the other type would not
   * satisfy this provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Provides a LegacyEventLogger, which is a different type from the product loggers the commerce
   * view models receive.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  public EventListViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<EventListConverter> eventListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.eventListConverterProvider = eventListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public EventListViewModel get() {
    // Resolves the providers in parameter order on every call, so each call returns a new view
    // model. Dependencies are shared only where a provider is scoped.
    return newInstance(eventRepositoryProvider.get(), siteConfigRepositoryProvider.get(), eventListConverterProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  public static EventListViewModel_Factory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<EventListConverter> eventListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    return new EventListViewModel_Factory(eventRepositoryProvider, siteConfigRepositoryProvider, eventListConverterProvider, schedulerProvider, eventLoggerProvider);
  }

  /**
   * Plain constructor call with already-resolved dependencies, and needs no providers.
   */
  public static EventListViewModel newInstance(EventRepository eventRepository,
      SiteConfigRepository siteConfigRepository, EventListConverter eventListConverter,
      SchedulerProvider schedulerProvider, LegacyEventLogger eventLogger) {
    return new EventListViewModel(eventRepository, siteConfigRepository, eventListConverter, schedulerProvider, eventLogger);
  }
}
