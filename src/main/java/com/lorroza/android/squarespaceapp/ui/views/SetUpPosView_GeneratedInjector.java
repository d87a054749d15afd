/*
 * Declares a single method that receives a SetUpPosView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface SetUpPosView_GeneratedInjector {
  void injectSetUpPosView(SetUpPosView setUpPosView);
}
