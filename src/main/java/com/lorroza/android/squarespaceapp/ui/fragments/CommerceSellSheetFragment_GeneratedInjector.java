/*
 * Declares one method that injects a CommerceSellSheetFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface CommerceSellSheetFragment_GeneratedInjector {
  void injectCommerceSellSheetFragment(CommerceSellSheetFragment commerceSellSheetFragment);
}
