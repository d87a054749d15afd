/*
 * Wraps discount list items, with one shared empty instance.
 */
package com.lorroza.android.commerce.ui.viewmodel.discount

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

open class DiscountsViewModel(
    val items: List<ListItemViewModel>
) {

    companion object {
        /**
         * Shared instance whose isEmpty is true.
         */
        val EMPTY = DiscountsViewModel(emptyList())
    }

    /**
     * Open, so a subclass may redefine emptiness.
     */
    open val isEmpty
        get() = items.isEmpty()
}
