package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/**
 * Each lambda captures this item, so callers get the clicked Item back without looking it up by
 * position.
 */
private fun PageListItemRenderable.attachCallbacks(
        onClick: (PageListItemRenderable.Item) -> Unit,
        onMenuItemClick: (Int, PageListItemRenderable.Item) -> Boolean,
        isCollapsed: (PageListItemRenderable.Item) -> Boolean,
        onCollapse: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit,
        onExpand: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit)
        : PageListItemRenderable {
    // Callbacks are only attached to Item renderables; other renderables are returned unchanged.
    if (this is PageListItemRenderable.Item) {
        this.onClick = { onClick(this) }
        this.onMenuItemClick = { onMenuItemClick(it, this) }
        this.isCollapsed = { isCollapsed(this) }
        this.onCollapse = { onCollapse(this, it) }
        this.onExpand = { onExpand(this, it) }
    }
    // The same instance is returned, mutated in place, so this can sit inside a map chain.
    return this
}
