/*
 * UI state for a progress dialog: shown with text, or hidden.
 */
package com.lorroza.android.commerce.pos.common

sealed class ProgressRenderable {
    data class Visible(val dialogText: String): ProgressRenderable()
    object Gone: ProgressRenderable()
}
