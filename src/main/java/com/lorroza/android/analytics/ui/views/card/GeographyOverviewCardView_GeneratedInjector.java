/*
 * Declares the method Hilt calls to inject a GeographyOverviewCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface GeographyOverviewCardView_GeneratedInjector {
  void injectGeographyOverviewCardView(GeographyOverviewCardView geographyOverviewCardView);
}
