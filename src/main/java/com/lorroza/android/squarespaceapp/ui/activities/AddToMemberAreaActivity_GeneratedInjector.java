/*
 * Declares the method through which an AddToMemberAreaActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface AddToMemberAreaActivity_GeneratedInjector {
  void injectAddToMemberAreaActivity(AddToMemberAreaActivity addToMemberAreaActivity);
}
