/*
 * Declares one method that injects a MarketingDialogFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface MarketingDialogFragment_GeneratedInjector {
  void injectMarketingDialogFragment(MarketingDialogFragment marketingDialogFragment);
}
