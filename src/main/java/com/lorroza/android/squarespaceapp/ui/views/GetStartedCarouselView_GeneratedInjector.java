/*
 * Declares the one method that injects dependencies into a GetStartedCarouselView.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface GetStartedCarouselView_GeneratedInjector {
  void injectGetStartedCarouselView(GetStartedCarouselView getStartedCarouselView);
}
