/*
 * Picker contract: check or request permissions, build the launch intent, then map the returned
 * intent to URIs.
 */
package com.lorroza.android.files.picker.module

import android.content.Intent
import android.net.Uri

/**
 * Interface for document picker modules
 */
internal interface PickerModule {
    val hasPermission: Boolean
    fun requestPermission()

    fun createIntent(pickMultiple: Boolean): Intent
    fun extractResult(intent: Intent?): ArrayList<Uri>?
}
