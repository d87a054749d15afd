/*
 * Supplies, when invoked, a constant message saying GPS_PROVIDER could not be checked.
 */
package com.lorroza.android.commerce.pos


internal object GpsEnabledErrorMessage : Function0<String> {
    override fun invoke(): String {
        return "Unable to check for GPS_PROVIDER"
    }
}
