/*
 * Declares the single method through which a CommerceUniversalSearchActivity receives its injected
 * dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface CommerceUniversalSearchActivity_GeneratedInjector {
  void injectCommerceUniversalSearchActivity(
      CommerceUniversalSearchActivity commerceUniversalSearchActivity);
}
