/*
 * Supplies ActivityLogDetailsConverter instances through Dagger's Factory interface. It holds an
 * ActivityLogConversionUtils Provider, and on each get it hands the utility that provider returns
 * to newInstance, which runs the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogDetailsConverter_Factory implements Factory<ActivityLogDetailsConverter> {
  private final Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider;

  public ActivityLogDetailsConverter_Factory(
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    this.activityLogConversionUtilsProvider = activityLogConversionUtilsProvider;
  }

  @Override
  public ActivityLogDetailsConverter get() {
    // The provider is consulted on every call rather than once at construction, so which utility
    // object is used depends on how that provider is scoped.
    return newInstance(activityLogConversionUtilsProvider.get());
  }

  public static ActivityLogDetailsConverter_Factory create(
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    return new ActivityLogDetailsConverter_Factory(activityLogConversionUtilsProvider);
  }

  public static ActivityLogDetailsConverter newInstance(
      ActivityLogConversionUtils activityLogConversionUtils) {
    return new ActivityLogDetailsConverter(activityLogConversionUtils);
  }
}
