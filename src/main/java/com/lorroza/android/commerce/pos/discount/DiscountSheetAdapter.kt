/*
 * Supplies a fragment pager with one fragment and one title per discount sheet tab, taken from the
 * tabs list. Assigning tabs refreshes the pager only when the new list differs from the old.
 */
package com.lorroza.android.commerce.pos.discount

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DiscountSheetAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    var tabs: List<DiscountSheetTabRenderable> by object : ObservableProperty<List<DiscountSheetTabRenderable>>(emptyList()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<DiscountSheetTabRenderable>,
            newValue: List<DiscountSheetTabRenderable>
        ) {
            // Lists are compared element by element, so assigning an equal list does not refresh
            // the pager.
            if (oldValue != newValue) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The position must be below tabs.size, which getCount reports.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragment

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title
}
