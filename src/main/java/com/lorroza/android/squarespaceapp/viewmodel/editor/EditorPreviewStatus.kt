/*
 * Lists the preview states CLOSED, TRANSITIONING and OPEN, in that order.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

enum class EditorPreviewStatus {
    CLOSED,
    TRANSITIONING,
    OPEN,
}
