/*
 * Raised when a payload cannot become an Alert, keeping the raw data.
 */
package com.lorroza.reactnative.alert.conversion

internal data class InvalidAlertException(val data: String?) :
    Exception("The given payload ($data) could not be converted to an alert.")
