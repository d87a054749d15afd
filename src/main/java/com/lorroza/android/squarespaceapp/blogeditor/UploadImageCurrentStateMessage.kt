/*
 * Exposes the exception's message as log text, which may be null.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private class UploadImageCurrentStateMessage(
    private val e: IllegalStateException
) : () -> String? {
    override fun invoke() = e.message
}
