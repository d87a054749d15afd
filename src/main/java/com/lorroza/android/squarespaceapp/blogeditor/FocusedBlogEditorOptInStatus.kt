/*
 * Holds an enabled flag and an editing flag that defaults to false, plus a shared-preferences name
 * constant.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal data class FocusedBlogEditorOptInStatus(
    val enabled :Boolean,
    val editing :Boolean = false,
) {
    companion object {
        const val SHARED_PREFS_NAME = "focusedBlogEditor"
    }
}
