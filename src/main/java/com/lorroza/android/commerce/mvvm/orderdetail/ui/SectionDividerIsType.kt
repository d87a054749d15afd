/*
 * Decides whether a list item should be shown as a section divider, judging by its type alone.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSectionDividerRenderable

object SectionDividerIsType : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        // The list and position are not used, and a null item fails the check.
        return item is ListItemOrderSectionDividerRenderable
    }
}
