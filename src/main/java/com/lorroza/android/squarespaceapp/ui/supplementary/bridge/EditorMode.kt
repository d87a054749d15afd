/*
 * Carries the editing flag and the raw mode string from a bridge reply; mode is re-parsed by
 * EditMode.fromString on every read.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise
import com.lorroza.android.squarespaceapp.ui.webview.EditMode

data class EditorMode(val isEditing: Boolean, @SerializedName("mode") private val _mode: String? = null) : Promise() {

    val mode: EditMode
        get() = EditMode.fromString(_mode)
}
