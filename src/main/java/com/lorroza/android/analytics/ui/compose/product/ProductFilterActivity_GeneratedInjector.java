/*
 * Declares the one method that injects dependencies into a ProductFilterActivity.
 */
package com.lorroza.android.analytics.ui.compose.product;

public interface ProductFilterActivity_GeneratedInjector {
  void injectProductFilterActivity(ProductFilterActivity productFilterActivity);
}
