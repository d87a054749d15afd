/*
 * Returns true only when the item is a ListItemOrderContactRenderable; null gives false, and the
 * list and position are ignored.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderContactRenderable

internal val OrderContactRenderableMatcher = { item: Any?, _: List<Any>, _: Int ->
    item is ListItemOrderContactRenderable
}
