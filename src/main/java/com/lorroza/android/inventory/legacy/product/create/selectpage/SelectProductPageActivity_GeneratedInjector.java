/*
 * Member-injection entry point Hilt's component implements for this activity.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage;

public interface SelectProductPageActivity_GeneratedInjector {
  void injectSelectProductPageActivity(SelectProductPageActivity selectProductPageActivity);
}
