/*
 * Builds AddEventItemViewModel objects from five providers, two of which are plain Scheduler
 * providers. Each get call resolves all five in declaration order and passes them to newInstance.
 * newInstance calls the view model constructor, so every call returns a new view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.EventRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddEventItemViewModel_Factory implements Factory<AddEventItemViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Provider<Scheduler>, so the
   * compiler cannot catch the two being swapped; their positions in the constructor, create and
   * newInstance must stay aligned.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public AddEventItemViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public AddEventItemViewModel get() {
    // Arguments are evaluated left to right, so an exception from one provider leaves the later
    // providers uncalled and nothing is constructed.
    return newInstance(formConfigurationFactoryProvider.get(), eventRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), productEventLoggerProvider.get());
  }

  public static AddEventItemViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new AddEventItemViewModel_Factory(formConfigurationFactoryProvider, eventRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, productEventLoggerProvider);
  }

  /**
   * The first Scheduler parameter is passed on as ioScheduler and the second as mainScheduler;
   * reversing them at a call site still compiles, but each scheduler then reaches the other
   * constructor parameter.
   */
  public static AddEventItemViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, EventRepository eventRepository,
      Scheduler ioScheduler, Scheduler mainScheduler,
      ProductEventLogger productEventLogger) {
    return new AddEventItemViewModel(formConfigurationFactory, eventRepository, ioScheduler, mainScheduler, productEventLogger);
  }
}
