/*
 * Declares the method through which an AddCollectionActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface AddCollectionActivity_GeneratedInjector {
  void injectAddCollectionActivity(AddCollectionActivity addCollectionActivity);
}
