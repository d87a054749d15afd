/*
 * Declares a single method that receives a SuggestedActionsView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface SuggestedActionsView_GeneratedInjector {
  void injectSuggestedActionsView(SuggestedActionsView suggestedActionsView);
}
