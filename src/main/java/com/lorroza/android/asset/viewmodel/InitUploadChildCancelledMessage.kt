/*
 * Supplies the warning text logged when an upload child is cancelled.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal object InitUploadChildCancelledMessage : () -> String {
    override fun invoke(): String = "A child job was cancelled"
}
