/*
 * Declares the method through which a RecycleBinActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface RecycleBinActivity_GeneratedInjector {
  void injectRecycleBinActivity(RecycleBinActivity recycleBinActivity);
}
