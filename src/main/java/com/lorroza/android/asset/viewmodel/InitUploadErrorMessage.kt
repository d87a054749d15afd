/*
 * Supplies the error text logged when awaiting the uploads fails.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal object InitUploadErrorMessage : () -> String {
    override fun invoke(): String = "There was an error uploading images"
}
