/*
 * Returns true only when the item is a ListItemOrderLocalDeliveryInfoRenderable; null gives false,
 * and the list and position arguments are ignored.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderLocalDeliveryInfoRenderable

internal val LocalDeliveryInfoRenderableMatcher = { item: Any?, _: List<Any>, _: Int ->
    item is ListItemOrderLocalDeliveryInfoRenderable
}
