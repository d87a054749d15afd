/*
 * Holds the settings-list page value; @JvmField exposes it to Java as a static field.
 */
package com.lorroza.android.commerce.tracking

object SettingsProductPage {
  @JvmField val SETTINGS_LIST = TrackerProductPage("settings-list")
}
