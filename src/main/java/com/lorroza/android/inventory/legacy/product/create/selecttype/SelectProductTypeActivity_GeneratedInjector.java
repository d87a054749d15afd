/*
 * Member-injection entry point Hilt's component implements for this activity.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype;

public interface SelectProductTypeActivity_GeneratedInjector {
  void injectSelectProductTypeActivity(SelectProductTypeActivity selectProductTypeActivity);
}
