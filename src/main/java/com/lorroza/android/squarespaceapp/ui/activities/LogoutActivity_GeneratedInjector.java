/*
 * Declares the method through which a LogoutActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}
