/*
 * Declares the method through which a MainNavigationActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface MainNavigationActivity_GeneratedInjector {
  void injectMainNavigationActivity(MainNavigationActivity mainNavigationActivity);
}
