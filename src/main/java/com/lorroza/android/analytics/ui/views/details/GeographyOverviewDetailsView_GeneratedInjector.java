/*
 * Declares a single method that injects dependencies into a GeographyOverviewDetailsView instance.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface GeographyOverviewDetailsView_GeneratedInjector {
  void injectGeographyOverviewDetailsView(
      GeographyOverviewDetailsView geographyOverviewDetailsView);
}
