/*
 * Maps three Android runtime permissions to enum values so that manifest permission strings can be
 * turned back into a Permission.
 */
package com.lorroza.android.commerce.permission

import android.Manifest

enum class Permission(val manifestString: String) {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    companion object {
        /**
         * Searches values() in order, and an unknown string throws IllegalArgumentException
         * instead of returning null.
         */
        fun fromValue(manifestString: String): Permission {
            return values().firstOrNull { it.manifestString == manifestString } ?:
                    throw IllegalArgumentException("No Permission found with value: $manifestString")
        }
    }
}
