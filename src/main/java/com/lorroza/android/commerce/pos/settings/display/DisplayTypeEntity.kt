/*
 * Persisted form of the layout, each constant carrying its lowercase database string.
 */
package com.lorroza.android.commerce.pos.settings.display

enum class DisplayTypeEntity(val dbValue: String) {

    GRID("grid"),
    LIST("list");

}
