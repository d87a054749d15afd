package com.lorroza.android.features.ui

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * Models items that can be rendered in the list of [FeaturesActivity].
 */
sealed class FeatureRenderable : Renderable {

  /**
   * Holds values needed to bind to a section header view.
   */
  data class SectionHeader(val name: TextRenderable) : FeatureRenderable()

  /**
   * Holds values needed to bind to a feature item view.
   */
  data class Feature(
    val name: TextRenderable,
    val description: TextRenderable,
    val value: TextRenderable
  ) : FeatureRenderable() {

    /**
     * Left out of data class equality and copy, so a copied item has no handler until this is set
     * again.
     */
    lateinit var onClick: () -> Unit

  }

  /**
   * Represents a divider.
   */
  object Divider : FeatureRenderable()

}
