/*
 * Declares the injection method the Hilt component implements so that TaxesFragment receives its
 * fields.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

public interface TaxesFragment_GeneratedInjector {
  void injectTaxesFragment(TaxesFragment taxesFragment);
}
