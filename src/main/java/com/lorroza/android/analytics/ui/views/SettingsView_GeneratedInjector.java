/*
 * Declares the hook through which Hilt injects a SettingsView's fields.
 */
package com.lorroza.android.analytics.ui.views;

public interface SettingsView_GeneratedInjector {
  void injectSettingsView(SettingsView settingsView);
}
