/*
 * Declares the one method through which a component fills an activity's injected fields.
 */
package com.lorroza.android.inventory.legacy.product.details.description;

public interface ProductDescriptionActivity_GeneratedInjector {
  void injectProductDescriptionActivity(ProductDescriptionActivity activityComponent);
}
