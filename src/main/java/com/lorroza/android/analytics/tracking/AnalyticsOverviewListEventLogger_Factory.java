/*
 * Builds AnalyticsOverviewListEventLogger objects for Dagger. The factory holds two providers, and
 * on each get call it pulls a ProductEventTracker and a TimeHelper from them and passes both to
 * newInstance, which runs the logger's constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsOverviewListEventLogger_Factory implements Factory<AnalyticsOverviewListEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public AnalyticsOverviewListEventLogger_Factory(Provider<ProductEventTracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public AnalyticsOverviewListEventLogger get() {
    // Both providers are asked again on every call. Whether loggers share one tracker and time
    // helper therefore depends on how those providers are scoped.
    return newInstance(trackerProvider.get(), timeHelperProvider.get());
  }

  public static AnalyticsOverviewListEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider, Provider<TimeHelper> timeHelperProvider) {
    return new AnalyticsOverviewListEventLogger_Factory(trackerProvider, timeHelperProvider);
  }

  public static AnalyticsOverviewListEventLogger newInstance(ProductEventTracker tracker,
      TimeHelper timeHelper) {
    return new AnalyticsOverviewListEventLogger(tracker, timeHelper);
  }
}
