package com.lorroza.android.analytics.ui.compose.product

import com.lorroza.android.core.Action

/**
 * What the product filter screen asks of its view model: filter the funnel by one product, or
 * show it for all products again.
 */
sealed interface ProductFilterAction : Action {
    data class SelectProduct(val id: String, val name: String) : ProductFilterAction
    object SelectAllProducts : ProductFilterAction
}
