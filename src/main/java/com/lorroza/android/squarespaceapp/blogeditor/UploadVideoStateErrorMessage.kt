/*
 * Message supplier returning the wrapped exception's message, which may be null.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoStateErrorMessage(
    private val e: IllegalStateException,
) : () -> String? {
    override fun invoke(): String? = e.message
}
