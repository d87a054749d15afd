/*
 * Describes alert dialogs as data in two layouts: Horizontal with three optional button slots, and
 * Vertical with an ordered button list.
 */
package com.lorroza.android.asset.ui.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

sealed class AlertRenderable : Renderable {

  data class Horizontal(
    override val title: TextRenderable?,
    override val cancellable: Boolean = true,
    val message: TextRenderable?,
    val positiveButton: ButtonRenderable? = null,
    val negativeButton: ButtonRenderable? = null,
    val neutralButton: ButtonRenderable? = null
  ) : AlertRenderable()

  data class Vertical(
    override val title: TextRenderable?,
    override val cancellable: Boolean = true,
    val buttons : List<ButtonRenderable>
  ) : AlertRenderable()

  /**
   * A button made without onPressed gets an empty handler, so invoking it does nothing.
   */
  data class ButtonRenderable(
    val text: TextRenderable,
    val color: Int? = null,
    val onPressed: () -> Unit = {}
  ) : Renderable

  /**
   * Both layouts override these two, so callers can read title and cancellable without checking
   * the subtype.
   */
  abstract val title : TextRenderable?
  abstract val cancellable : Boolean
}
