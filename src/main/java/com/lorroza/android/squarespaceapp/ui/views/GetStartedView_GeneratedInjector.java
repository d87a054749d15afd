/*
 * Declares the one method that injects dependencies into a GetStartedView.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface GetStartedView_GeneratedInjector {
  void injectGetStartedView(GetStartedView getStartedView);
}
