package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

/**
 * Renderable types to enable alerts.
 *
 * All alerts are expected to have the following:
 * - A `TextRenderable` title
 * - A cancellable option
 *
 * Alerts are designed in two variants:
 * - `Vertical` Alerts show a list of buttons, each with an optional color.
 * - `Horizontal` Alerts show optional positive, negative and neutral buttons,
 *                with an optional `TextRenderable` message.
 */
sealed class AlertRenderable : Renderable {
  abstract val title: TextRenderable?
  abstract val cancellable: Boolean

  /**
   * Nothing here keeps buttons from being empty.
   */
  data class Vertical(
    override val title: TextRenderable?,
    override val cancellable: Boolean = true,
    val buttons: List<ButtonRenderable>
  ) : AlertRenderable()

  /**
   * message has no default, so callers must pass it, even if only as null. All three buttons
   * default to absent.
   */
  data class Horizontal(
    override val title: TextRenderable?,
    override val cancellable: Boolean = true,
    val useHtml: Boolean = false,
    val message: TextRenderable?,
    val positiveButton: ButtonRenderable? = null,
    val negativeButton: ButtonRenderable? = null,
    val neutralButton: ButtonRenderable? = null
  ) : AlertRenderable()

  /**
   * A null color leaves the button without its own color. onPressed defaults to a no-op.
   */
  data class ButtonRenderable(
    val text: TextRenderable,
    val color: Int? = null,
    val onPressed: () -> Unit = {}
  ) : Renderable
}
