package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.squarespaceapp.extensions.findFirst
import com.lorroza.android.squarespaceapp.extensions.forEachUntil
import com.lorroza.android.squarespaceapp.extensions.listIterator
import com.lorroza.android.squarespaceapp.extensions.takeUntil

/**
 * A collapsible list that keeps track of headers for groups of data.
 * Items before the first header are not associated with any header.
 */
class SectionalCollapsibleList<T>(
    override val data: MutableList<T>,
    override val shouldCollapse: (T) -> Boolean,
    val isSectionHeader: (T) -> Boolean
) : CollapsibleList<T>(data, shouldCollapse) {

    /**
     * Returns the header, using [isSectionHeader],
     * that contains this item, or null if there is none
     */
    fun getSectionHeadContaining(
        item: T
    ): T? = data.asReversed().listIterator(item).findFirst(isSectionHeader)

    /**
     * Returns the header, using [isSectionHeader],
     * that contains the item in this index, or null if there is none
     */
    fun getSectionHeadContaining(
        index: Int
    ): T? = index.takeIf { it in data.indices }
        ?.let { data.asReversed().listIterator(data.size - (it + 1)).findFirst(isSectionHeader) }

    /**
     * Returns the list of items that this header owns.
     *
     * If the header is not a header, or does not appear in the list, or is
     * the last item of the list, this method just returns an empty list.
     */
    fun getSection(
        sectionHeaderItem: T
    ): List<T> = sectionHeaderItem
        .takeIf(isSectionHeader)
        ?.let(data::indexOf)
        ?.takeIf { it in data.indices && it < data.size - 1 }
        ?.let { it + 1 }
        ?.let { next ->
            // expand the collapsed items temporarily
            val tempExpanded = mutableListOf<T>()
            // Only items collapsed at this point are recorded, so items the user already expanded
            // are not collapsed afterwards.
            data.listIterator(next).forEachUntil(isSectionHeader) { if (isCollapsed(it)) tempExpanded.add(it) }
            // These items are collapsed again once the section has been read, so the collapsed
            // state ends as it began.
            tempExpanded.forEach { expand(it) }

            // pull out the items
            data.listIterator(next).takeUntil(isSectionHeader).also {
                // collapse the temporarily expanded items again
                tempExpanded.forEach { hiding -> collapse(hiding) }
            }
        }
        ?: emptyList()
}
