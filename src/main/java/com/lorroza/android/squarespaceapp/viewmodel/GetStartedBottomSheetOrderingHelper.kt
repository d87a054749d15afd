/*
 * Orders get-started bottom sheet items by each item type's position in ORDERED_CARDS. sortedBy is
 * stable, so items of the same type keep their input order. A type missing from the set gets index
 * -1 and sorts ahead of every listed type.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.views.GetStartedBottomSheetType

import javax.inject.Inject

class GetStartedBottomSheetOrderingHelper @Inject constructor() {
    fun sortByType(list: List<CompoundListItemRenderable>): List<CompoundListItemRenderable> =
        list.sortedBy { ORDERED_CARDS.indexOf(it.type) }

    companion object {
        val ORDERED_CARDS = linkedSetOf(
            GetStartedBottomSheetType.POS,
            GetStartedBottomSheetType.PRODUCT,
            GetStartedBottomSheetType.DISCOUNT,
            GetStartedBottomSheetType.BLOG,
            GetStartedBottomSheetType.IMAGES
        )
    }
}
