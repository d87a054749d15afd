/*
 * Sorts home card types into the order of ORDERED_CARDS, so [SUPPORT, RECENTS] becomes [RECENTS,
 * SUPPORT]. A type missing from the set gets index -1 and comes first, and equal types keep their
 * input order.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

import javax.inject.Inject

class HomeCardOrderingHelper @Inject constructor() {
    fun convertToOrderedList(unorderedList: List<HomeCardType>) =
        unorderedList.sortedBy { ORDERED_CARDS.indexOf(it) }

    companion object {
        val ORDERED_CARDS = linkedSetOf(
            HomeCardType.FEEDBACK,
            HomeCardType.FINANCE_OVERVIEW,
            HomeCardType.TRAFFIC_OVERVIEW,
            HomeCardType.RECENTS,
            HomeCardType.SET_UP_POS,
            HomeCardType.SUGGESTED_ACTIONS,
            HomeCardType.SUPPORT
        )
    }
}
