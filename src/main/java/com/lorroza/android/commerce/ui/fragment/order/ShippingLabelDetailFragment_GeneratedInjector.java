/*
 * Declares the one method that injects a ShippingLabelDetailFragment's fields.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface ShippingLabelDetailFragment_GeneratedInjector {
  void injectShippingLabelDetailFragment(ShippingLabelDetailFragment shippingLabelDetailFragment);
}
