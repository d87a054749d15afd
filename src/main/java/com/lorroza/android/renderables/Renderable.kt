package com.lorroza.android.renderables

/**
 * Implementations count as non-empty unless they override isEmpty.
 */
interface Renderable {
  /**
   * A hint that this [Renderable] contains no data to display.
   */
  fun isEmpty(): Boolean = false
}
