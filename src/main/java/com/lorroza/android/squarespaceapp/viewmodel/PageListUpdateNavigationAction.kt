package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/**
 * Runs the navigation update for an item moved between page sections
 */
internal class PageListUpdateNavigationAction(
    private val model: PageListViewModel,
    private val item: PageListItemRenderable.Item,
    private val previousSection: PageListItemRenderable.Section,
    private val newSection: PageListItemRenderable.Section
) : () -> Unit {

    /**
     * Holds the move's arguments so the navigation update can be run later as a plain () -> Unit;
     * nothing happens until invoked.
     */
    override fun invoke() {
        model.updateNavigation(item, previousSection, newSection)
    }
}
