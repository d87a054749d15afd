/*
 * Declares a single method that injects members into a ProductDescriptionActivity.
 */
package com.lorroza.android.commerce.ui;

public interface ProductDescriptionActivity_GeneratedInjector {
  void injectProductDescriptionActivity(ProductDescriptionActivity productDescriptionActivity);
}
