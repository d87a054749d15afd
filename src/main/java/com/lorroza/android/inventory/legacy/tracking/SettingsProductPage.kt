package com.lorroza.android.inventory.legacy.tracking

/**
 * Page where an event happened
 */
object SettingsProductPage {
    /**
     * A static field, so Java callers can read it without going through INSTANCE.
     */
    @JvmField
    val SETTINGS_LIST = TrackerProductPage("settings-list")
}
