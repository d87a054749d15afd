package com.lorroza.android.features.ui

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * Models dialogs that can be rendered for each [com.lorroza.android.features.Feature].
 */
sealed class DialogRenderable(
  open val title: TextRenderable
) : Renderable {

  /**
   * State needed to display a dialog with a list of options to choose from.
   */
  data class Enumerated(
    override val title: TextRenderable,
    val options: List<TextRenderable>,
    val selectedIndex: Int
  ) : DialogRenderable(title) {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and must be set before
     * the dialog is shown or a click throws.
     */
    lateinit var onOptionClick: (optionIndex: Int) -> Unit

  }

  /**
   * State needed to display a dialog with a string text input field.
   */
  data class Dynamic(
    override val title: TextRenderable,
    val hint: TextRenderable,
    val prefill: TextRenderable,
    val inputType: Int
  ) : DialogRenderable(title) {

    /**
     * Outside the constructor, so it does not affect equality or copy, and reading it before it is
     * set throws.
     */
    lateinit var onInputConfirmed: (inputtedValue: String) -> Unit

  }
}
