package com.lorroza.android.inventory.util

fun trimTag(tag: String): String {
    val separator = ",,"
    var trimmed = tag

    // The last separator wins, e.g. "a,,xb,,yc" gives "c"; at least one character must follow it.
    val index = tag.lastIndexOf(separator)
    if (index != -1) {
        // Skips the separator and the character following it
        trimmed = tag.substring(index + 3)
    }

    return trimmed
}
