/*
 * Names a position relative to something else: before or after it.
 */
package com.lorroza.android.squarespaceapp.blogeditor

enum class Direction {
    BEFORE, AFTER
}
