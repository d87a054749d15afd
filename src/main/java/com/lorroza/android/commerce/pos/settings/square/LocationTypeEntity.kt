package com.lorroza.android.commerce.pos.settings.square

/**
 * The types of Square payment locations that POS can use.
 */
enum class LocationTypeEntity(val dbValue: String) {
    /**
     * When no selected location matches, getLocation picks the first MOBILE location before any
     * PHYSICAL one.
     */
    PHYSICAL("PHYSICAL"),
    MOBILE("MOBILE");
}
