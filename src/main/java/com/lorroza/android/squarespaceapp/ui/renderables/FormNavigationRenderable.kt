/*
 * Two navigation commands for forms: push a form screen, or pop the current one.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

/**
 * Represents form navigation types
 */
sealed class FormNavigationRenderable {
  /**
   * The collapsing toolbar defaults to off.
   */
  data class Push(
    val formRenderable: FormRenderable,
    val animated: Boolean,
    val canNavigateUp: Boolean,
    val useCollapsingToolbar: Boolean = false
  ) : FormNavigationRenderable()

  data class Pop(val animated: Boolean) : FormNavigationRenderable()
}
