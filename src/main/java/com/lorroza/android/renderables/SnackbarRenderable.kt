/*
 * Holds message, duration, visibility and action label, plus an action callback assigned after
 * construction.
 */
package com.lorroza.android.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable

data class SnackbarRenderable(val message: TextRenderable = TextRenderable.Literal(""),
                         val duration: Int = 0,
                         val isVisible: Boolean = true,
                         val actionLabel: TextRenderable = TextRenderable.Literal("")) : Renderable {
  /**
   * Left out of equals and copy; reading it before assignment throws.
   */
  lateinit var onActionPressed: () -> Unit
}
