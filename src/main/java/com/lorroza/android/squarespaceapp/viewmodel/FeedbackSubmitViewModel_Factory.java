/*
 * Builds FeedbackSubmitViewModel instances for injection from four stored Providers: schedulers,
 * feedback repository, alert converter and operational event logger. The constructor and create
 * only store the Providers. get resolves them left to right and hands the values to newInstance,
 * which calls the view model constructor, so each get returns a fresh instance. If a Provider
 * throws, the later Providers are skipped. The argument order must match the view model
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackSubmitViewModel_Factory implements Factory<FeedbackSubmitViewModel> {
  /**
   * This SchedulerProvider is the squarespaceapp.schedulers type, the same one
   * EventManagerViewModel_Factory takes. Here it is the first constructor argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public FeedbackSubmitViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.alertConverterProvider = alertConverterProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public FeedbackSubmitViewModel get() {
    return newInstance(schedulerProvider.get(), feedbackRepositoryProvider.get(), alertConverterProvider.get(), opEventLoggerProvider.get());
  }

  public static FeedbackSubmitViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new FeedbackSubmitViewModel_Factory(schedulerProvider, feedbackRepositoryProvider, alertConverterProvider, opEventLoggerProvider);
  }

  /**
   * Direct construction from concrete dependencies for callers that do not go through the
   * Providers.
   */
  public static FeedbackSubmitViewModel newInstance(SchedulerProvider schedulerProvider,
      FeedbackRepository feedbackRepository, AlertConverter alertConverter,
      OpEventLogger opEventLogger) {
    return new FeedbackSubmitViewModel(schedulerProvider, feedbackRepository, alertConverter, opEventLogger);
  }
}
