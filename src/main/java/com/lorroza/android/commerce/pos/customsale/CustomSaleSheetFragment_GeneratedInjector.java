/*
 * Declares one injection method that receives a CustomSaleSheetFragment to fill in.
 */
package com.lorroza.android.commerce.pos.customsale;

public interface CustomSaleSheetFragment_GeneratedInjector {
  void injectCustomSaleSheetFragment(CustomSaleSheetFragment customSaleSheetFragment);
}
