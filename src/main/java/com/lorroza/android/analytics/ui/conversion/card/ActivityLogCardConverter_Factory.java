/*
 * Supplies ActivityLogCardConverter instances to Dagger. Each get() takes the activity-log
 * conversion helper from its provider and builds a new converter. The converter class is annotated
 * as a singleton, but this factory builds a new instance on every call and keeps none.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogCardConverter_Factory implements Factory<ActivityLogCardConverter> {
  /**
   * Holds the provider, not the helper itself, so the helper is only resolved when get() runs.
   */
  private final Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider;

  public ActivityLogCardConverter_Factory(
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    this.activityLogConversionUtilsProvider = activityLogConversionUtilsProvider;
  }

  @Override
  public ActivityLogCardConverter get() {
    return newInstance(activityLogConversionUtilsProvider.get());
  }

  public static ActivityLogCardConverter_Factory create(
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    // Wraps the provider without calling it.
    return new ActivityLogCardConverter_Factory(activityLogConversionUtilsProvider);
  }

  public static ActivityLogCardConverter newInstance(
      ActivityLogConversionUtils activityLogConversionUtils) {
    // Direct construction path for callers that already hold the helper.
    return new ActivityLogCardConverter(activityLogConversionUtils);
  }
}
