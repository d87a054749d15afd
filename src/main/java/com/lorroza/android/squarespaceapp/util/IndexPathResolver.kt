package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/**
 * A section id's position in sectionIdRawOrder becomes the first element of every index path.
 */
class IndexPathResolver(private val sectionIdRawOrder: List<String>) {

    internal var logger = Logger(IndexPathResolver::class)

    /**
     * Resolves a renderable item's index path.
     *
     * @param itemToFind The PageListItemRenderable.Item instance for which to create an index path.
     * @param items The complete list of all PageListItemRenderable instances.
     * @return The index path of the item, or an empty list if it is not found.
     */
    fun createIndexPath(
            itemToFind: PageListItemRenderable.Item,
            items: List<PageListItemRenderable>
    ): List<Int> {
        var currentSectionId = ""
        var topLevelItemIndex = -1
        var secondLevelItemIndex = -1
        var itemIndexPathFound = false

        // The counters advance in list order. A Section resets both, and a top-level Item starts a
        // new nested run. For example, Section A, Item, Item, indented Item gives the path A's
        // position, 1, 0.
        for (item in items) {
            if (item is PageListItemRenderable.Item) {
                if (item.isIndented) {
                    ++secondLevelItemIndex
                } else {
                    ++topLevelItemIndex
                    secondLevelItemIndex = -1
                }
            } else if (item is PageListItemRenderable.Section) {
                currentSectionId = item.identifier
                topLevelItemIndex = -1
                secondLevelItemIndex = -1
            }

            // Matches by identity, not equality, so an equal but distinct copy of the item is not
            // found.
            if (item === itemToFind) {
                itemIndexPathFound = true
                break
            }
        }

        return if (itemIndexPathFound) {
            // Found, create index path
            toPathList(currentSectionId, topLevelItemIndex, secondLevelItemIndex)
        } else {
            // Not found
            logger.warn { "No such path - ${itemToFind.label} is not in the provided list of items" }
            emptyList()
        }
    }

    /**
     * @param sectionId The unique identifier for the section.
     * @param itemIndex The index of the top-level item within the section.
     * @param nestedItemIndex The index of an indented item; omit for a top-level item.
     * @return The index path of a top-level or nested indented item.
     */
    internal fun toPathList(
            sectionId: String,
            itemIndex: Int,
            nestedItemIndex: Int = -1
    ): List<Int> {
        val position = sectionIdRawOrder.indexOf(sectionId)

        // Any section id missing from sectionIdRawOrder makes the whole path empty, even when the
        // item itself was located.
        return if (position < 0) {
            logger.warn { "No such path - $sectionId is not in the provided sectionIdRawOrder" }
            emptyList()
        } else {
            // A negative nested index marks a top-level item and yields a two-element path.
            if (nestedItemIndex < 0) listOf(position, itemIndex)
            else listOf(position, itemIndex, nestedItemIndex)
        }
    }
}
