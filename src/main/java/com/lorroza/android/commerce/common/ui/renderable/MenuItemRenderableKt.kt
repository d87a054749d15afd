/*
 * Copies each renderable's state onto the toolbar menu item with the same id. Ids missing from the
 * menu are skipped.
 */
package com.lorroza.android.commerce.common.ui.renderable

import androidx.appcompat.widget.Toolbar

fun List<MenuItemRenderable>.render(toolbar: Toolbar) {
  forEach { renderable ->
    toolbar.menu.findItem(renderable.id)?.apply {
      isEnabled = renderable.isEnabled
      isVisible = renderable.isVisible
      if (isCheckable) isChecked = renderable.isChecked
    }
  }
}
