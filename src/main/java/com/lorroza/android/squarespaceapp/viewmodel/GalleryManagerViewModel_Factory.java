/*
 * Builds GalleryManagerViewModel objects for Dagger from five dependency providers. The
 * constructor only stores them. get asks each provider for a value and passes the five values to
 * newInstance, which calls the view model constructor. create mirrors the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings; it has no runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalleryManagerViewModel_Factory implements Factory<GalleryManagerViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  // This field and ioSchedulerProvider share the type Provider of Scheduler, so only position
  // tells them apart: this one feeds the third constructor argument and the other feeds the
  // fourth.
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  public GalleryManagerViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  // Each call reads every provider again and yields a new view model.
  @Override
  public GalleryManagerViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), computationSchedulerProvider.get(), ioSchedulerProvider.get(), eventLoggerProvider.get());
  }

  public static GalleryManagerViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    return new GalleryManagerViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, computationSchedulerProvider, ioSchedulerProvider, eventLoggerProvider);
  }

  // Because computationScheduler and ioScheduler are both Scheduler, swapping them here would
  // still compile yet hand the view model the wrong scheduler for each role. Keep this order in
  // step with the constructor.
  public static GalleryManagerViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, Scheduler computationScheduler,
      Scheduler ioScheduler, LegacyEventLogger eventLogger) {
    return new GalleryManagerViewModel(formConfigurationFactory, siteLayoutRepository, computationScheduler, ioScheduler, eventLogger);
  }
}
