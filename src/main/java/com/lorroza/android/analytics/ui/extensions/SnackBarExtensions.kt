/*
 * Shows an indefinite snackbar built from a SnackbarRenderable, resolving its message and action
 * label against the view group's context and running the renderable's callback when the action is
 * pressed.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.lorroza.android.renderables.SnackbarRenderable

fun ViewGroup.snackbar(renderable: SnackbarRenderable) {
    val context = this.context
    val snackBar = Snackbar.make(this, renderable.message.resolve(context), Snackbar.LENGTH_INDEFINITE)
    snackBar.setAction(renderable.actionLabel.resolve(context)) {
        renderable.onActionPressed.invoke()
    }
    snackBar.show()
}
