package com.lorroza.android.inventory.legacy.tracking

import com.lorroza.android.commerce.tracking.TrackerProductPage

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
