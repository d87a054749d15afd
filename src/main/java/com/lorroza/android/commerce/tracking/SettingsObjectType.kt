/*
 * Holds the settings screen object type; @JvmField gives Java a static field.
 */
package com.lorroza.android.commerce.tracking

object SettingsObjectType {
  @JvmField val SCREEN = TrackerObjectType("screen")
}
