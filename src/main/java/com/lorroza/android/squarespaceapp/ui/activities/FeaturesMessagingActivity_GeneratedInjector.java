/*
 * Declares the method through which a FeaturesMessagingActivity receives its injected
 * dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface FeaturesMessagingActivity_GeneratedInjector {
  void injectFeaturesMessagingActivity(FeaturesMessagingActivity featuresMessagingActivity);
}
