/*
 * On invoke, reports a failed deserialization of the held value, and a null value prints as
 * "null".
 */
package com.lorroza.android.squarespaceapp.ui.webview

class DeserializeFailureMessage(private val value: Any?) : () -> String {
    override fun invoke(): String {
        return "An issue occurred while trying to deserialize $value"
    }
}
