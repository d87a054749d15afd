/*
 * Builds FeedbackCardViewModel instances for injection from four stored Providers: feedback
 * repository, legacy event logger, product event logger and feature client. Nothing is resolved at
 * construction or in create. get queries the Providers left to right and passes the values to
 * newInstance, which calls the view model constructor, so each call returns a new view model. A
 * failing Provider stops the later ones from being called. The argument order must match the view
 * model constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackCardViewModel_Factory implements Factory<FeedbackCardViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  /**
   * Two different logger types are injected. The LegacyEventLogger goes second and the
   * ProductEventLogger third in every argument list.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public FeedbackCardViewModel_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public FeedbackCardViewModel get() {
    return newInstance(feedbackRepositoryProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), featureClientProvider.get());
  }

  public static FeedbackCardViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new FeedbackCardViewModel_Factory(feedbackRepositoryProvider, eventLoggerProvider, productEventLoggerProvider, featureClientProvider);
  }

  /**
   * Lets callers that already have the four dependencies build the view model without any
   * Provider.
   */
  public static FeedbackCardViewModel newInstance(FeedbackRepository feedbackRepository,
      LegacyEventLogger eventLogger, ProductEventLogger productEventLogger,
      FeatureClient featureClient) {
    return new FeedbackCardViewModel(feedbackRepository, eventLogger, productEventLogger, featureClient);
  }
}
