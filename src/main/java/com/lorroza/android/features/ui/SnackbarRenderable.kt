package com.lorroza.android.features.ui

import com.lorroza.android.mvvm.renderable.ColorRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * [Renderable] for displaying a SnackBar.
 */
data class SnackbarRenderable(
    val text: TextRenderable,
    val actionText: TextRenderable,
    val actionColor: ColorRenderable
) {
    /**
     * Called when the SnackBar's action is clicked.
     */
    lateinit var onActionClicked: () -> Unit
}
