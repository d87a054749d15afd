/*
 * Declares the hook through which Hilt injects a NoPermissionView's fields.
 */
package com.lorroza.android.analytics.ui.views;

public interface NoPermissionView_GeneratedInjector {
  void injectNoPermissionView(NoPermissionView noPermissionView);
}
