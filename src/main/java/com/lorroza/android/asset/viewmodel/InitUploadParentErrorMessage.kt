/*
 * Supplies the error text logged by the upload coroutine exception handler.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal object InitUploadParentErrorMessage : () -> String {
    override fun invoke(): String = "There was an error from the Asset Upload Parent"
}
